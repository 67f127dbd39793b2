/*
 * Draws three stacked horizontal lines with rounded ends, each narrower than the one above, as an
 * inventory gauge. setModel picks a colour for each line's paint from the level and requests a
 * redraw, and draw lays the lines out as fractions of the view's current width and height on a
 * 48-unit grid. The bottom line always takes the active colour, the middle one takes it for Good
 * and Better, and the top one only for Better. Until setModel is called, the paints keep the
 * default Paint colour.
 */
package com.instacart.design.icon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.instacart.design.atoms.Color

class InventoryIconView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    data class Model(
        val level: InventoryLevel,
        val activeColor: Color,
        val disabledColor: Color
    ) {
        enum class InventoryLevel {
            Low, Good, Better
        }
    }

    private val topPaint = initPaint()
    private val middlePaint = initPaint()
    private val bottomPaint = initPaint()

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val w = width
        val h = height

        // top line
        val startX = w.toRatioValue(9)
        // The stroke is 6/48 of the height and is shared by all three paints. It is reassigned on
        // every draw so it follows size changes. For h = 48 the stroke is 6, so startY = 9 + 3 =
        // 12, which puts the line's top edge at 9.
        val strokeWidth = h.toRatioValue(6)
        val startY = h.toRatioValue(9) + (strokeWidth / 2)
        topPaint.strokeWidth = strokeWidth
        middlePaint.strokeWidth = strokeWidth
        bottomPaint.strokeWidth = strokeWidth
        // The line is inset by the same amount at both ends. For w = 48 it runs from x = 9 to x =
        // 39.
        canvas.drawLine(
            startX,
            startY,
            w.toFloat() - startX,
            startY,
            topPaint
        )

        // middle line
        val middleInsetX = w.toRatioValue(14)
        // Each following line sits one stroke plus a 6/48-of-height gap lower. For h = 48 the
        // middle line is at 12 + 6 + 6 = 24 and the bottom line at 36.
        val middleStartY = startY + strokeWidth + h.toRatioValue(6)
        canvas.drawLine(
            middleInsetX,
            middleStartY,
            w.toFloat() - middleInsetX,
            middleStartY,
            middlePaint
        )

        // bottom line
        val bottomInsetX = w.toRatioValue(19)
        // This gap scales with height, so it matches the gap above the middle line.
        val bottomStartY = middleStartY + strokeWidth + h.toRatioValue(6)
        canvas.drawLine(
            bottomInsetX,
            bottomStartY,
            w.toFloat() - bottomInsetX,
            bottomStartY,
            bottomPaint
        )
    }

    /**
     * Round caps extend each line by half a stroke past both endpoints, so the visible length is
     * slightly larger than the computed x range.
     */
    private fun initPaint(): Paint =
        Paint().apply {
            strokeCap = Paint.Cap.ROUND
        }

    /**
     * The levels light the lines from the bottom up: Low lights one line, Good two and Better all
     * three.
     */
    fun setModel(model: Model) {
        val topPaintColor = when (model.level) {
            Model.InventoryLevel.Low,
            Model.InventoryLevel.Good -> model.disabledColor.value(this)
            Model.InventoryLevel.Better -> model.activeColor.value(this)
        }
        topPaint.color = topPaintColor

        val middlePaintColor = when (model.level) {
            Model.InventoryLevel.Low -> model.disabledColor.value(this)
            Model.InventoryLevel.Good,
            Model.InventoryLevel.Better -> model.activeColor.value(this)
        }
        middlePaint.color = middlePaintColor

        bottomPaint.color = model.activeColor.value(this)

        // The colour change only appears on the next draw, which invalidate schedules.
        invalidate()
    }

    // Scales a value given on a 48-unit design grid to this dimension
    private fun Int.toRatioValue(number: Int): Float =
        this * number.toFloat() / 48
}
