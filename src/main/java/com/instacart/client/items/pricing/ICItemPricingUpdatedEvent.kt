/*
 * Pricing change event wrapping a price update, whose item id it reads once at construction.
 */
package com.instacart.client.items.pricing

import com.instacart.client.api.items.price.ICPriceUpdate

data class ICItemPricingUpdatedEvent(
  val update: ICPriceUpdate,
  override val timestamp: Long
) : ICItemPricingChangeEvent() {
  override val itemIdV3: String = update.itemIdV3
}
