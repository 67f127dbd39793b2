/*
 * Fills a coachmark bubble made of a rounded body and a triangular arrow whose tip sits at
 * arrowTipX. onResize must run before draw or getOutline, since it builds the arrow path and body
 * rectangle they read; until then both are empty. With display ABOVE the arrow hangs from the
 * bottom edge, otherwise it rises from the top, and the body gives up arrowHeight on that side.
 */
package com.instacart.design.organisms.internal

import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape

import androidx.annotation.ColorInt

import com.instacart.design.organisms.coachmarks.Coachmark

/**
 * A [Shape] that handles drawing of a Coachmark body and positions the arrow
 */
internal class CoachmarkShape(
        @ColorInt color: Int,
        val radius: Float,
        val arrowWidth: Float,
        val arrowHeight: Float,
        private var arrowTipX: Float = 0f,
        val display: Coachmark.Display
) : Shape() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.style = Paint.Style.FILL
    }
    private var bodyRect = RectF()
    private var trianglePath: Path = Path()

    /**
     * Ignores the passed Paint p and fills both parts with the shape's own color paint.
     */
    override fun draw(canvas: Canvas, p: Paint) {
        // Triangle
        canvas.drawPath(trianglePath, this.paint)
        // draw rectangle of the body
        canvas.drawRoundRect(bodyRect, radius, radius, this.paint)
    }

    override fun onResize(width: Float, height: Float) {
        // recompute triangle path
        val path = Path()
        if (display == Coachmark.Display.ABOVE) {
            // Example: tip 50, arrowWidth 20, height 100, arrowHeight 10 gives a base from (40,90)
            // to (60,90) and a tip at (50,100).
            path.moveTo(arrowTipX - arrowWidth / 2, height - arrowHeight)
            path.lineTo(arrowTipX, height)
            path.lineTo(arrowTipX + arrowWidth / 2, height - arrowHeight)
        } else {
            path.moveTo(arrowTipX - arrowWidth / 2, arrowHeight)
            path.lineTo(arrowTipX, 0f)
            path.lineTo(arrowTipX + arrowWidth / 2, arrowHeight)
        }
        path.close()
        trianglePath = path

        // compute dimension for rectangular body
        bodyRect = RectF(0f, 0f, width, height)
        if (display == Coachmark.Display.ABOVE) {
            // move Up so the arrow get drawn within the view
            bodyRect.bottom -= arrowHeight
        } else {
            bodyRect.top += arrowHeight
        }
    }

    override fun getOutline(outline: Outline) {
        super.getOutline(outline)

        val rect = Rect()
        // roundOut rounds outward so the outline covers the whole fractional body; the arrow is
        // left out of the outline.
        bodyRect.roundOut(rect)
        outline.setRoundRect(rect, radius)
    }
}
