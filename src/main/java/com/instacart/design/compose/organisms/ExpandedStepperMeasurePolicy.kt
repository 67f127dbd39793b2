/*
 * Stacks children top to bottom at one shared width. The widest child's max intrinsic width is
 * measured at the incoming max height, and that width is forced on every child. The layout is that
 * wide and as tall as all the children's heights added together.
 */
package com.instacart.design.compose.organisms

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal object ExpandedStepperMeasurePolicy: MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // measure children with a fixed width equal to the widest child
        val childrenConstraintsMaxWidth = measurables
            .map { it.maxIntrinsicWidth(constraints.maxHeight) }
            .maxOrNull()
            ?: 0

        // Only the width is pinned; the height bounds stay as they came in. For example, intrinsic
        // widths of 80 and 120 make both children 120 wide. With no children, the width is 0 and
        // the layout is 0 by 0.
        val childConstraints = constraints.copy(
            minWidth = childrenConstraintsMaxWidth,
            maxWidth = childrenConstraintsMaxWidth
        )

        // add children heights
        val placeables = measurables.map { it.measure(childConstraints) }
        val modalHeight = placeables.sumBy { it.height }

        // place children one below another
        return layout(childrenConstraintsMaxWidth, modalHeight) {
            // Each child starts where the previous one ended, so children of height 40 and 20 are
            // placed at y 0 and y 40.
            var offsetY = 0
            placeables.forEach { placeable ->
                placeable.place(0, offsetY)
                offsetY += placeable.height
            }
        }
    }
}
