/*
 * Draws a filled pill: a round rect covering the full bounds whose corner radius is half the
 * height, so the short ends are semicircles when width exceeds height.
 */
package com.instacart.library.views.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape

class ILPillShape constructor(
    color: Int
) : Shape() {

    /**
     * Assigned only in onResize; calling draw before any resize throws because this lateinit field
     * is still unset.
     */
    private lateinit var rect: RectF
    private var radii = 0f

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = color
    }

    override fun onResize(width: Float, height: Float) {
        rect = RectF(0f, 0f, width, height)
        radii = height / 2
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawRoundRect(rect, radii, radii, this.paint)
    }
}
