/*
 * Kinds of footer button the order delivery screen can show; only adding items carries an enabled
 * flag.
 */
package com.instacart.client.receipt.orderdelivery

sealed class ICOrderDeliveryFooterButtonType {
  object RateOrder : ICOrderDeliveryFooterButtonType()

  object ViewRatings : ICOrderDeliveryFooterButtonType()

  data class AddItemsToOrder(val isEnabled: Boolean) : ICOrderDeliveryFooterButtonType()
}
