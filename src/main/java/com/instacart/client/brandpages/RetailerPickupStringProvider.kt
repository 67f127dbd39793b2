/*
 * Supplies the retailer's pickup text, or an empty string when pickup info or its text is null.
 */
package com.instacart.client.brandpages

import com.instacart.client.graphql.retailers.ICRetailerServices

internal class RetailerPickupStringProvider(
    private val retailerServices: ICRetailerServices
) : () -> String {

  override fun invoke(): String = retailerServices.pickupInfo?.pickupString ?: ""
}
