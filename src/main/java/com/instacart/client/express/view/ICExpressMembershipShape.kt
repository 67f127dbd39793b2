/*
 * A Shape that draws a tier-colored frame. It has rounded bars across the top and bottom edges and
 * thin vertical lines down both sides between them. onResize rebuilds the bar path for each new
 * size. draw paints with the shape's own paint and ignores the Paint passed in.
 */
package com.instacart.client.express.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape
import com.instacart.client.core.ICContexts

class ICExpressMembershipShape(
    strokeColor: Int,
    private val radii: Float,
    private val topBottomBorderHeight: Float) : Shape() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var bottomTopBorderPath: Path = Path()

    init {
        val shapeRect = RectF()

        paint.apply {
            color = strokeColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = ICContexts.dpToPx(1)
        }
    }

    override fun draw(canvas: Canvas, p: Paint) {
        canvas.drawPath(bottomTopBorderPath, this.paint)

        // The side lines are inset by half the 1dp stroke so they stay inside the bounds. They
        // span only the gap between the two bars.
        canvas.drawLine(this.paint.strokeWidth / 2, topBottomBorderHeight, this.paint.strokeWidth / 2, height - topBottomBorderHeight, this.paint)
        canvas.drawLine(width - this.paint.strokeWidth / 2, topBottomBorderHeight, width - this.paint.strokeWidth / 2, height - topBottomBorderHeight, this.paint)
    }

    override fun onResize(width: Float, height: Float) {
        super.onResize(width, height)

        RectF(0f, 0f, width, height)
        bottomTopBorderPath = Path().apply {
            // The radii array gives x/y pairs clockwise from the top-left corner. The top bar
            // therefore rounds only its top corners, and the bottom bar only its bottom ones.
            addRoundRect(RectF(0f, 0f, width, topBottomBorderHeight), floatArrayOf(radii, radii, radii, radii, 0F, 0F, 0F, 0F), Path.Direction.CW)
            addRoundRect(RectF(0f, height - topBottomBorderHeight, width, height), floatArrayOf(0F, 0F, 0F, 0F, radii, radii, radii, radii), Path.Direction.CW)
        }
    }
}
