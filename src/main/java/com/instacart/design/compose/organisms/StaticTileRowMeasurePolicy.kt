/*
 * Measures two children as tiles of equal width and equal height on one line, with the start child
 * at the left edge and the end child at the right edge.
 */
package com.instacart.design.compose.organisms

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt

internal object StaticTileRowMeasurePolicy: MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measurableStart = measurables[0]
        // Only indices 0 and 1 are read, so the layout must supply at least two children.
        val measurableEnd = measurables[1]

        val spacing = TileStackSpacing.toPx()
        // Each tile gets half of the width left after spacing, rounded and never negative; at
        // 400px width and 16px spacing that is (400 - 16) / 2 = 192px.
        val tileWidth = ((constraints.maxWidth - spacing) / 2).roundToInt().coerceAtLeast(0)
        // Both tiles get the larger of their minimum intrinsic heights.
        val tileHeight = max(
            measurableStart.minIntrinsicHeight(tileWidth),
            measurableEnd.minIntrinsicHeight(tileWidth)
        )
        val tileConstraints = Constraints.fixed(tileWidth, tileHeight)

        val placeableStart = measurableStart.measure(tileConstraints)
        val placeableEnd = measurableEnd.measure(tileConstraints)

        val maxWidth = constraints.maxWidth
        val maxHeight = tileHeight

        return layout(maxWidth, maxHeight) {
            placeableStart.place(0,0)
            // Placing the end tile flush right leaves a gap equal to the spacing: it starts at 400
            // - 192 = 208, which is 16px past the start tile's 192px.
            placeableEnd.place(maxWidth - tileWidth, 0)
        }
    }
}
