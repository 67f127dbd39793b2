package com.instacart.client.recipes.recipedetails.header

import androidx.compose.ui.platform.InspectorInfo

// Debug inspector properties reported for the header scrim size modifier.
internal class HeaderScrimSizeInspectorInfo(
    private val ratio: Float,
    private val maxHeight: Int
) : (InspectorInfo) -> Unit {
  /**
   * Reports the values under fixed keys for layout inspection.
   */
  override fun invoke(info: InspectorInfo) {
    info.properties["ratio"] = ratio
    info.properties["maxHeight"] = maxHeight
  }
}
