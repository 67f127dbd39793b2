/*
 * Immutable value holding order and delivery ids, a path, a uuid and two destination flags.
 */
package com.instacart.client.receipt.orderdelivery

data class ICOrderAddToOrderPayload(
  val orderId: String,
  val deliveryId: String,
  val addToOrderV3Path: String,
  val deliveryUuid: String,
  val isDestinationStorefront: Boolean,
  val isDestinationExplore: Boolean
)
