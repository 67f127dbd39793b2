/*
 * Texts and visibility flags for the price-and-calories row that its binder fills in.
 */
package com.instacart.client.orderahead.delegate

data class ICConfigurableItemPriceCaloriesRowRenderModel(
  val priceText: CharSequence,
  val fullPriceText: CharSequence?,
  val fullPriceVisible: Boolean,
  val caloriesText: CharSequence?,
  val caloriesVisible: Boolean
)
