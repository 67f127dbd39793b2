/*
 * Measures exactly two children as pills of equal width and fixed height, and places them next to
 * each other with no gap between them. The width comes from the parent when the parent fixes it;
 * otherwise it comes from the wider child's intrinsic width.
 */
package com.instacart.design.compose.organisms.stepper

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import com.instacart.design.compose.molecules.PillHeight
import kotlin.math.max
import kotlin.math.roundToInt

object QuantityTypePickerMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Only indices 0 and 1 are read. With fewer children this throws, and any extra children
        // are never measured or placed.
        val startMeasurable = measurables[0]
        val endMeasurable = measurables[1]

        // The height always comes from PillHeight, not from the incoming height constraints.
        val height = (PillHeight.toPx()).roundToInt()
        val startWidth = startMeasurable.minIntrinsicWidth(height)
        val endWidth = endMeasurable.minIntrinsicWidth(height)

        // With a fixed width of 201px, each pill gets 100px and the row is 200px wide, because
        // integer division drops the odd pixel. Otherwise, intrinsic widths of 80 and 96 give both
        // pills 96px.
        val pillWidth = if (constraints.hasFixedWidth && constraints.hasBoundedWidth) {
            constraints.minWidth / 2
        } else {
            max(startWidth, endWidth)
        }

        val pillConstraints = Constraints.fixed(pillWidth, height)
        val startPlaceable = startMeasurable.measure(pillConstraints)
        val endPlaceable = endMeasurable.measure(pillConstraints)

        val totalWidth = pillWidth * 2

        return layout(totalWidth, height) {
            startPlaceable.place(0, 0)
            // This x equals pillWidth, so the end pill begins where the start pill ends.
            endPlaceable.place(totalWidth - pillWidth, 0)
        }
    }
}
