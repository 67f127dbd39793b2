/*
 * Fills its bounds with one colour and strokes any subset of the four edges, chosen by a bit mask
 * built from Border flags. onResize stores the bounds in rect, which draw clips the fill to; the
 * Paint passed to draw is ignored in favour of the shape's own stroke paint.
 */
package com.instacart.client.ui.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape

class ICBorderShape(
    var borders: Int,
    color: Int,
    /**
     * When using this within a non opaque view, make sure to set fill color to ensure that it
     * opaque.
     */
    val fillColor: Int = Color.TRANSPARENT,
    strokeWidth: Float = 1f
) : Shape() {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var rect: RectF = RectF()

    init {
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
    }

    constructor(
        border: Border,
        color: Int,
        fillColor: Int = Color.TRANSPARENT
    ) : this(border.value, color, fillColor)

    /**
     * Sums the flag values into one mask, so entries must be distinct: LEFT listed twice adds up
     * to 0b100, which reads as RIGHT.
     */
    constructor(
        borders: List<Border>,
        color: Int,
        fillColor: Int = Color.TRANSPARENT,
        strokeWidth: Float = 1f
    ) : this(
        borders = borders.sumOf { it.value },
        color = color,
        fillColor = fillColor,
        strokeWidth = strokeWidth
    )

    override fun draw(canvas: Canvas, paint: Paint?) {
        canvas.save()
        // Until onResize runs, rect is empty and nothing is filled; save and restore keep this
        // clip from affecting the edge lines.
        canvas.clipRect(rect)
        canvas.drawColor(fillColor)
        canvas.restore()

        // Bottom, right and top lines sit one stroke width inside the edge, while the left line
        // lies on x = 0.
        if (has(borders, Border.BOTTOM)) {
            canvas.drawLine(0f, height - this.paint.strokeWidth, width, height - this.paint.strokeWidth, this.paint)
        }

        if (has(borders, Border.LEFT)) {
            canvas.drawLine(0f, 0f, 0f, height, this.paint)
        }

        if (has(borders, Border.RIGHT)) {
            canvas.drawLine(width - this.paint.strokeWidth, 0f, width - this.paint.strokeWidth, height, this.paint)
        }

        if (has(borders, Border.TOP)) {
            canvas.drawLine(0f, this.paint.strokeWidth, width, this.paint.strokeWidth, this.paint)
        }
    }

    /**
     * For LEFT and TOP the mask is 0b1010; has(0b1010, TOP) gives 0b1000 == 0b1000, true, while
     * BOTTOM gives 0 and is false.
     */
    fun has(borders: Int, flag: Border): Boolean {
        return borders and flag.value == flag.value
    }

    override fun onResize(width: Float, height: Float) {
        super.onResize(width, height)
        rect = RectF(0f, 0f, width, height)
    }

    enum class Border(val value: Int) {
        BOTTOM(0b001),
        LEFT(0b010),
        RIGHT(0b100),
        TOP(0b1000)
    }
}
