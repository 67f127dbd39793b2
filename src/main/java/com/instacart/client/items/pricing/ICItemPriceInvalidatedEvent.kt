/*
 * Pricing change event holding just an item id and a timestamp.
 */
package com.instacart.client.items.pricing

data class ICItemPriceInvalidatedEvent(
  override val itemIdV3: String,
  override val timestamp: Long
) : ICItemPricingChangeEvent()
