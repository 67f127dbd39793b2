package com.instacart.client.recipes.recipedetails.header

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Sizes the header scrim to the full width and the height that the aspect ratio (width / height)
 * gives, but no taller than maxHeight pixels.
 */
class ICHeaderScrimLayoutModifier(
    private val ratio: Float,
    private val maxHeight: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        val height = (width / ratio).roundToInt().coerceAtMost(maxHeight)
        val placeable = measurable.measure(Constraints.fixed(width, height))
        return layout(width, height) {
            placeable.placeRelative(0, 0)
        }
    }
}
