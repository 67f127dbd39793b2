/*
 * Constraint layout that can paint a horizontal top border through a line helper, with
 * hasTopBorder gating every step. Inflation sets the stroke width, each layout records one line
 * across the full width at y 0, and onDraw paints it.
 */
package com.instacart.client.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.client.core.views.ICLineDrawHelper
import com.instacart.library.util.ILDisplayUtils

import kotlin.math.min

class ICCoreFooterRowConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val topBorder = ICLineDrawHelper(5)

    var hasTopBorder = false

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasTopBorder) {
            topBorder.draw(canvas)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (hasTopBorder) {
            val strokeWidth = ILDisplayUtils.dpToPx(1)
            // The stroke is 1 dp in pixels, capped at 2, so it is 1 px at 1x density and 2 px at
            // 3x.
            topBorder.setWidth(min(2, strokeWidth))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (hasTopBorder) {
            // Clearing first means each layout pass holds only one line, sized to the current
            // width.
            topBorder.clean()
            topBorder.addLine(0f, 0f, this.width.toFloat(), 0f)
        }
    }
}
