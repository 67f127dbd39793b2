/*
 * Draws a one-color rounded rectangle, filled or stroked, inset by the same padding on every side.
 * onResize builds the rect and draw paints it with the shape's own paint, so nothing is drawn
 * until onResize has run once.
 */
package com.instacart.library.views.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape

class ILColorRoundRect @JvmOverloads constructor(
    color: Int,
    private val radii: Float,
    private val padding: Float,
    style: Paint.Style = Paint.Style.FILL,
    strokeWidth: Float = 0f
): Shape() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rect: RectF? = null

    init {
        paint.color = color
        paint.style = style
        paint.strokeWidth = strokeWidth
    }

    override fun onResize(width: Float, height: Float) {
        // Padding insets all four edges; e.g. 200x100 with padding 8 gives a rect from (8,8) to
        // (192,92).
        rect = RectF(
            padding,
            padding,
            width - padding,
            height - padding
        )
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        rect?.let {
            // The same radius is used for both the x and y corner radii.
            canvas.drawRoundRect(it, radii, radii, this.paint)
        }
    }
}
