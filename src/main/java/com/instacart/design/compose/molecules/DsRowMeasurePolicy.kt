/*
 * Measures a two-child row, tagged "leading" and "trailing", that fills the maximum width. It
 * reads each child's max intrinsic width and clamps the leading share to between a third and three
 * quarters of the width. The trailing share is clamped to at least a quarter. Leading gets
 * whatever trailing leaves, and both are measured at fixed sizes to the taller child's min
 * intrinsic height.
 */
package com.instacart.design.compose.molecules

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * Places the "leading" child at the start and the "trailing" child at the end,
 * splitting the available width between them.
 */
object DsRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // requireNotNull throws if either tagged child is missing.
        val leadingPlaceable = requireNotNull(measurables.firstOrNull { it.layoutId == "leading" })
        val trailingPlaceable = requireNotNull(measurables.firstOrNull { it.layoutId == "trailing" })

        val leadingWidth = leadingPlaceable.maxIntrinsicWidth(height = constraints.maxHeight)
        val trailingWidth = trailingPlaceable.maxIntrinsicWidth(height = constraints.maxHeight)

        // Example at maxWidth 400: leading 100 and trailing 50 give left 133 and right 100, so
        // leading gets 300. Leading 500 and trailing 100 give left 300; the right cap becomes
        // −100, which raises to 100.
        val leftMaxWidth = minOf(leadingWidth, ((constraints.maxWidth * 3) / 4)).let {
            return@let if (it < constraints.maxWidth / 3) constraints.maxWidth / 3 else it
        }

        val rightMaxWidth = trailingWidth.coerceAtMost(
            minOf((constraints.maxWidth * 2) / 3, (constraints.maxWidth - leadingWidth))
        ).let {
            return@let if (it < constraints.maxWidth / 4) constraints.maxWidth / 4 else it
        }

        val leadingColMinWidth = maxOf(leftMaxWidth, constraints.maxWidth - rightMaxWidth)
        val trailingColMinWidth = rightMaxWidth

        val leadingMinHeight = leadingPlaceable.minIntrinsicHeight(leadingColMinWidth)
        val trailingMinHeight = trailingPlaceable.minIntrinsicHeight(trailingColMinWidth)

        val rowHeight = maxOf(leadingMinHeight, trailingMinHeight)

        val leadingConstraint = Constraints.fixed(leadingColMinWidth, rowHeight)
        val trailingConstraint = Constraints.fixed(trailingColMinWidth, rowHeight)

        val lp = leadingPlaceable.measure(leadingConstraint)
        val tp = trailingPlaceable.measure(trailingConstraint)

        return layout(constraints.maxWidth, rowHeight) {
            lp.place(0, 0)
            // The trailing child is placed flush against the right edge.
            tp.place(constraints.maxWidth - tp.width, 0)
        }
    }
}
