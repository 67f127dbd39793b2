/*
 * Draws a one-color circle, filled or stroked, centred in the bounds it is given. onResize fixes
 * the centre and radius, and draw uses them with the shape's own paint, not the paint passed in.
 */
package com.instacart.library.views.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.shapes.Shape

class ILColorCircle(
    color: Int,
    private val padding: Int = 0,
    style: Paint.Style = Paint.Style.FILL,
    strokeWidth: Float = 0f
): Shape() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 0f
    private var cX = 0f
    private var cY = 0f

    init {
        paint.color = color
        paint.style = style
        paint.strokeWidth = strokeWidth
    }

    override fun onResize(width: Float, height: Float) {
        cX = width / 2
        cY = height / 2
        // Padding is subtracted once from each side length, so it shrinks the diameter by padding,
        // not twice padding; e.g. 100x80 with padding 10 gives min(90, 70) / 2 = 35.
        radius = minOf(width - padding, height - padding) / 2
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawCircle(cX, cY, radius, this.paint)
    }
}
