/*
 * Draws a left-aligned hint at (currentDrawX, currentDrawY), clipped on the right and scaled about
 * its left origin. updateExpandedBounds records the view's right edge in currentDrawRightClip, and
 * drawText then uses that edge as the right side of its clip. Until the expanded bounds have been
 * updated once, that edge is 0.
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
 * Draws the hint left aligned, clipped to the right edge of the view and scaled
 * around its left drawing origin.
 */
internal class LeftScaledDrawDelegate(
    context: Context
) : DrawDelegate {

    override val textAlign: Paint.Align = Paint.Align.LEFT
    override val hintTextSize: Float = context.resources.getDimension(R.dimen.ds_input_hint_text_size)
    override val hintTextSizeCollapsed: Float = context.resources.getDimension(R.dimen.ds_input_hint_text_size_collapsed)
    override val hintTopOffsetCollapsed: Float = context.resources.getDimension(R.dimen.ds_input_hint_collapsed_top_margin)
    private val hintTopOffsetExpanded = context.resources.getDimension(R.dimen.ds_input_offset_expanded)

    override val expandedFontRes: Int = R.font.ds_regular
    override val collapsedFontRes: Int = R.font.ds_regular

    override var currentDrawX: Float = 0f
    override var currentDrawY: Float = 0f

    /**
     * The right edge from view.right, which drawText uses as its clip. It starts at 0.
     */
    private var currentDrawRightClip = 0

    override fun drawText(hint: String, canvas: Canvas, scale: Float, textPaint: TextPaint) {
        if (hint.isEmpty()) {
            return
        }
        val saveCount = canvas.save()
        val drawX = currentDrawX
        val drawY = currentDrawY

        // Only the right side is narrowed, and the other three edges keep the canvas's current
        // clip, so a hint longer than the view is cut off at view.right.
        canvas.clipRect(
            canvas.clipBounds.left,
            canvas.clipBounds.top,
            currentDrawRightClip,
            canvas.clipBounds.bottom
        )
        if (scale != 1f) {
            canvas.scale(scale, scale, drawX, drawY)
        }

        canvas.drawText(hint, drawX, drawY, textPaint)
        canvas.restoreToCount(saveCount)
    }

    override fun updateExpandedBounds(bounds: PointF, view: View): Boolean {
        val x = view.left.toFloat()
        // The expanded y is a fixed offset below the view top, not one measured from the view's
        // midpoint.
        val y = view.top + hintTopOffsetExpanded

        val rightClip = view.right

        // A new right edge on its own also counts as a change, because it alters the clip even
        // when the position stays the same.
        val hasChanged = bounds.x != x || bounds.y != y || currentDrawRightClip != rightClip

        bounds.x = x
        bounds.y = y
        currentDrawRightClip = rightClip

        return hasChanged
    }

}
