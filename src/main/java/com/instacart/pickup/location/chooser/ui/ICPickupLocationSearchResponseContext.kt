/*
 * Pairs a retailer pickup location response with the predicted address string that accompanies it.
 */
package com.instacart.pickup.location.chooser.ui

import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse

data class ICPickupLocationSearchResponseContext(
    val predictedAddress: String,
    val response: ICRetailerPickupLocationResponse
)
