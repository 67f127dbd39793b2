/*
 * Draws a filled circle with an inner ring on its edge and an outer ring one borderRadius further
 * out, centred in the bounds with the radius taken from the width alone.
 */
package com.instacart.client.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.instacart.client.core.ICContexts

class ICCircularColorDrawable(
    var fill: Int,
    var innerBorder: Int,
    var outerBorder: Int,
    var borderRadius: Float = DEFAULT_BORDER_RADIUS
) : Drawable() {
    /**
     * Stroke width is read from borderRadius only here, so later changes to borderRadius move the
     * rings without changing their thickness.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = borderRadius
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.width() / 2f
        val cy = bounds.height() / 2f

        paint.style = Paint.Style.FILL
        paint.color = fill
        // With 40 px wide bounds and borderRadius 3, the centre x is 20, the fill and inner ring
        // use radius 14, and the outer ring 17.
        canvas.drawCircle(cx, cy, cx - borderRadius * 2f, paint)

        paint.style = Paint.Style.STROKE
        paint.color = innerBorder
        canvas.drawCircle(cx, cy, cx - borderRadius * 2f, paint)

        paint.style = Paint.Style.STROKE
        paint.color = outerBorder
        canvas.drawCircle(cx, cy, cx - borderRadius, paint)
    }

    override fun getOpacity(): Int {
        return when (paint.alpha) {
            0 -> PixelFormat.TRANSPARENT
            255 -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    companion object {
        val DEFAULT_BORDER_RADIUS: Float = ICContexts.dpToPx(3)
    }
}
