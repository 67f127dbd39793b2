package com.instacart.design.internal

import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape

internal class FillViewShapeDrawable(
    shape: Shape
): ShapeDrawable(shape) {

    /**
     * Reporting the bounds as intrinsic size lets the shape fill whatever area it is given instead
     * of a fixed size.
     */
    override fun onBoundsChange(bounds: Rect) {
        // make intrinsicWidth and intrinsicHeight match the bounds given to this drawable.
        intrinsicWidth = bounds.width()
        intrinsicHeight = bounds.height()
        super.onBoundsChange(bounds)
    }
}
