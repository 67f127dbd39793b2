package com.instacart.client.core.tooltip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape

/**
 * A rounded bubble with a tip at [tipX]: on its bottom edge when the tooltip is shown above its
 * anchor, on its top edge when below.
 */
class ICTooltipShape(
    private val tipX: Float,
    private val tipSize: Float,
    private val cornerRadius: Float,
    private val display: Display
) : Shape() {
    enum class Display { ABOVE, BELOW }

    private val path = Path()

    override fun onResize(width: Float, height: Float) {
        val top = if (display == Display.BELOW) tipSize else 0f
        val bottom = if (display == Display.ABOVE) height - tipSize else height
        val x = tipX.coerceIn(tipSize, (width - tipSize).coerceAtLeast(tipSize))
        path.reset()
        path.addRoundRect(RectF(0f, top, width, bottom), cornerRadius, cornerRadius, Path.Direction.CW)
        if (display == Display.ABOVE) {
            path.moveTo(x - tipSize, bottom)
            path.lineTo(x, height)
            path.lineTo(x + tipSize, bottom)
        } else {
            path.moveTo(x - tipSize, top)
            path.lineTo(x, 0f)
            path.lineTo(x + tipSize, top)
        }
        path.close()
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawPath(path, paint)
    }
}
