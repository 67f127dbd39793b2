/*
 * Zero-argument factory that returns the captured retailer's delivery string on each call.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.graphql.retailers.ICRetailerServices

private class StoreRowDeliveryString2(
  private val retailer: ICRetailerServices
) : () -> String {
  override fun invoke(): String {
    return retailer.deliveryString
  }
}
