/*
 * Texts for a price-and-calories row, with visibility flags for the full price and calories.
 */
package com.instacart.client.orderahead.delegate

data class ICConfigurableItemPriceCaloriesRowIdsRenderModel(
  val priceText: CharSequence,
  val fullPriceText: CharSequence?,
  val fullPriceVisible: Boolean,
  val caloriesText: CharSequence?,
  val caloriesVisible: Boolean
)
