/*
 * Header scroll data for a scrim; at 0.25 expanded, percentCollapsed is 0.75.
 */
package com.instacart.client.recipes.recipedetails.header

import androidx.compose.runtime.Immutable

@Immutable
data class ICScrimScrollData(
  val totalRange: Int = 0,
  val verticalOffset: Int = 0,
  val percentExpanded: Float = 1f
) {
  val percentCollapsed = 1 - percentExpanded
}
