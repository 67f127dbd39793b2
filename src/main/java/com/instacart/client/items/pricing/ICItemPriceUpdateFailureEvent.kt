/*
 * Pricing change event whose cached presence makes ICItemPriceUpdateManager refetch that item's
 * price.
 */
package com.instacart.client.items.pricing

data class ICItemPriceUpdateFailureEvent(
  override val itemIdV3: String,
  override val timestamp: Long
) : ICItemPricingChangeEvent()
