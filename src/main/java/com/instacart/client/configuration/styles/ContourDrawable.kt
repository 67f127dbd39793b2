/*
 * Draws a rounded rectangle filled with a fixed background color and outlined by a stroke, and
 * switches the stroke color to the disabled color whenever the enabled state is absent.
 * onBoundsChange fills rectF, which both draw and getOutline then read, so the drawable renders
 * nothing useful until bounds are set. onStateChange sets the stroke paint color from colorState.
 * Alpha and color filter changes touch only the stroke paint; the background fill keeps its own
 * color at full strength.
 */
package com.instacart.client.configuration.styles

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.instacart.client.starmarket.R

class ContourDrawable(
    context: Context,
    private val contourColor: Int,
    disabledColor: Int,
    private val backgroundColor: Int,
    private val isFlat: Boolean
): Drawable() {
    private val colorState: ColorStateList
    private val paint: Paint
    private val backgroundPaint: Paint

    private val rectF = RectF()
    private val radius: Float
    private val width: Float

    init {
        val resources = context.resources
        // The disabled entry must come before the empty set because ColorStateList returns the
        // first matching entry, and an empty set matches every state, so putting it first would
        // hide the disabled color.
        colorState = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled), // disabled
                intArrayOf() // default state
            ),
            intArrayOf(
                disabledColor,
                contourColor
            )
        )

        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = contourColor
        }

        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = backgroundColor
        }

        radius = resources.getDimension(R.dimen.il__button_radius)
        width = resources.getDimension(R.dimen.il__button_contour_thickness)
        // The same width is the inset used in onBoundsChange, so the whole stroke stays inside the
        // bounds.
        paint.strokeWidth = width
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rectF, radius, radius, backgroundPaint)
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        // Returning early on an unchanged value avoids a needless redraw request.
        if (paint.alpha == alpha) return

        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (paint.colorFilter == colorFilter) return

        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Judges opacity from the stroke paint only: alpha 0 gives TRANSPARENT, 255 gives OPAQUE, and
     * any other value or a set xfermode gives TRANSLUCENT.
     */
    override fun getOpacity(): Int = when {
        paint.xfermode != null -> PixelFormat.TRANSLUCENT
        else -> {
            when (paint.alpha) {
                0 -> PixelFormat.TRANSPARENT
                0xFF -> PixelFormat.OPAQUE
                else -> PixelFormat.TRANSLUCENT
            }
        }
    }

    /**
     * Returning true makes the framework pass view state changes to onStateChange; otherwise the
     * disabled color would never be applied.
     */
    public override fun isStateful(): Boolean = true

    /**
     * The isFlat flag (passed as !isRounded by createContourButton) picks the default empty
     * outline; otherwise the shadow outline follows the drawn rounded rect.
     */
    override fun getOutline(outline: Outline) {
        if (isFlat) {
            super.getOutline(outline)
        } else {
            outline.setRoundRect(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt(), radius)
            // With a transparent background the outline alpha is 0, so a view elevation casts no
            // visible shadow behind an unfilled button.
            outline.alpha = if (backgroundColor != Color.TRANSPARENT) 1f else 0f
        }
    }

    /**
     * Worked example: bounds 0..100 wide with a 2px width give rectF 2..98, which leaves a 2px
     * margin on each side of the rectangle.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // lines draw from the center of the line so have to compensate for width
        rectF.set(
            bounds.left + width,
            bounds.top + width,
            bounds.right - width,
            bounds.bottom - width
        )
    }

    /**
     * Returns true only when the stroke color really changes, which tells the caller to redraw.
     * For example, a state set without state_enabled resolves to disabledColor.
     */
    override fun onStateChange(stateSet: IntArray): Boolean {
        val newColor = colorState.getColorForState(stateSet, contourColor)
        if (newColor != paint.color) {
            paint.color = newColor
            return true
        }
        return false
    }
}
