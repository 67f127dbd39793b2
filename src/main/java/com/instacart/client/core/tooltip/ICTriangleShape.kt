package com.instacart.client.core.tooltip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.Shape

/**
 * A triangle pointing down, its base on the top edge and its apex at the bottom, centred, over a
 * [backgroundColor] fill of the whole shape. A null [base] or [altitude] spans the whole width or
 * height; a null [fillColor] keeps the paint's own colour.
 */
class ICTriangleShape @JvmOverloads constructor(
    private val base: Int? = null,
    private val altitude: Int? = null,
    private val backgroundColor: Int = Color.TRANSPARENT,
    private val fillColor: Int? = null
) : Shape() {
    private val path = Path()

    override fun onResize(width: Float, height: Float) {
        val triangleBase = base?.toFloat() ?: width
        val triangleHeight = altitude?.toFloat() ?: height
        val left = (width - triangleBase) / 2
        path.reset()
        path.moveTo(left, 0f)
        path.lineTo(left + triangleBase, 0f)
        path.lineTo(width / 2, triangleHeight)
        path.close()
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        val color = paint.color
        if (backgroundColor != Color.TRANSPARENT) {
            paint.color = backgroundColor
            canvas.drawRect(0f, 0f, width, height, paint)
        }
        paint.color = fillColor ?: color
        canvas.drawPath(path, paint)
        paint.color = color
    }
}
