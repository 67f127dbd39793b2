/*
 * Supplies the sizes, fonts and alignment for a hint drawn centered on the canvas, and draws it
 * there. drawText puts the hint at half the canvas width, stores that x in currentDrawX, takes y
 * from currentDrawY, and scales around that point. updateExpandedBounds writes the expanded
 * position into a PointF the caller passes in, and returns whether that position moved.
 */
package com.instacart.design.inputs.internal.drawers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import android.view.View
import com.instacart.client.starmarket.R

/**
 * Draws the hint centered horizontally on the canvas and scales it around that center point.
 */
internal class CenterScaledDrawDelegate(
    context: Context
) : DrawDelegate {

    override val textAlign: Paint.Align = Paint.Align.CENTER
    override val hintTextSize = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size)
    override val hintTextSizeCollapsed: Float = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size_collapsed)
    override val hintTopOffsetCollapsed: Float = context.resources.getDimension(R.dimen.ds_input_hint_collapsed_top_margin)
    /**
     * Half the expanded hint text size, added below the view's vertical midpoint; for example, a
     * size of 24 gives an offset of 12.
     */
    private val hintTopOffsetExpanded = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size) / 2f

    override val expandedFontRes: Int = R.font.ds_bold
    override val collapsedFontRes: Int = R.font.ds_semibold

    override var currentDrawX: Float = 0f
    override var currentDrawY: Float = 0f

    override fun drawText(hint: String, canvas: Canvas, scale: Float, textPaint: TextPaint) {
        if (hint.isEmpty()) {
            return
        }
        val saveCount = canvas.save()
        // x is worked out from the canvas width on every draw instead of being read from
        // currentDrawX, and is then written back.
        val drawX = (canvas.width / 2f).also {
            currentDrawX = it
        }
        val drawY = currentDrawY
        if (scale != 1f) {
            // Scaling about (drawX, drawY) keeps the centered anchor fixed while the text grows or
            // shrinks, and the save and restore pair undoes the scale.
            canvas.scale(scale, scale, drawX, drawY)
        }
        canvas.drawText(hint, drawX, drawY, textPaint)
        canvas.restoreToCount(saveCount)
    }

    override fun updateExpandedBounds(bounds: PointF, view: View): Boolean {
        val x = view.left.toFloat()
        // For example, top 100, bottom 200 and an offset of 12 give y = 150 + 12 = 162.
        val y = (view.bottom + view.top) / 2f + hintTopOffsetExpanded

        val hasChanged = bounds.x != x || bounds.y != y

        bounds.x = x
        bounds.y = y

        return hasChanged
    }

}
