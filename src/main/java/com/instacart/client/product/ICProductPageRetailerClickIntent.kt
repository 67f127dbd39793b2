/*
 * Payload for onRetailerSelected: the chosen retailer and its container path.
 */
package com.instacart.client.product

import com.instacart.client.api.retailer.ICRetailer

data class ICProductPageRetailerClickIntent(
  val retailer: ICRetailer,
  val containerPath: String
)
