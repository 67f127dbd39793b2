/*
 * Returns the captured retailer's pickup string, or an empty string when pickupInfo is null.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.graphql.retailers.ICRetailerServices

private class StoreRowPickupString7(
  private val retailer: ICRetailerServices
) : () -> String {
  override fun invoke(): String {
    return retailer.pickupInfo?.pickupString ?: ""
  }
}
