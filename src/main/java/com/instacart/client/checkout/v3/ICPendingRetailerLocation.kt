/*
 * Pairs a retailer location with whether it was picked on the map.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.ICV3RetailerLocation

data class ICPendingRetailerLocation(val retailerLocation: ICV3RetailerLocation, val selectedFromMap: Boolean)
