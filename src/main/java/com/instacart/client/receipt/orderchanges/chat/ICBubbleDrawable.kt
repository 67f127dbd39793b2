/*
 * Draws a chat bubble as one filled path: a rounded rectangle, either with a tail at its top-left
 * or top-right corner or with the tail's width left empty on one side. The path is rebuilt only in
 * resetDrawable, which runs when the bounds change. Changing the style or tail width therefore
 * shows only after the next bounds change or an explicit resetDrawable call.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.instacart.library.util.ILDisplayUtils

class ICBubbleDrawable : Drawable() {

    enum class Style {
        LEFT,
        NONE,
        PADDING_LEFT,
        PADDING_RIGHT,
        RIGHT
    }

    var b: Rect = Rect()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var trianglePath = Path()

    val radius = ILDisplayUtils.dpToPx(8)
    var triangleWidth: Int = ILDisplayUtils.dpToPx(8)

    var triangleStyle: Style = Style.NONE

    init {
        paint.style = Paint.Style.FILL
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(trianglePath, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        this.b = bounds
        resetDrawable(this.b)
    }

    fun resetDrawable(boundingRect: Rect) {
        trianglePath = Path()
        val midTriangle = triangleWidth + radius
        // With radius and triangleWidth both at 8dp, the tail spans 16dp across and 32dp down.
        val midTriangleHeight = radius + (radius + triangleWidth) + radius
        val bubbleRectF = RectF(boundingRect)
        when (triangleStyle) {
            // The padding styles only shrink the rectangle and draw no tail.
            Style.PADDING_LEFT ->  bubbleRectF.left = bubbleRectF.left + triangleWidth
            Style.PADDING_RIGHT -> bubbleRectF.right = bubbleRectF.right - triangleWidth
            Style.LEFT -> {
                bubbleRectF.left = bubbleRectF.left + triangleWidth
                trianglePath.moveTo(0f, bubbleRectF.top)
                trianglePath.lineTo(midTriangle.toFloat(), bubbleRectF.top)
                trianglePath.lineTo(midTriangle.toFloat(), midTriangleHeight.toFloat())
                trianglePath.close()
            }
            Style.RIGHT -> {
                trianglePath.moveTo(bubbleRectF.right - midTriangle, bubbleRectF.top)
                trianglePath.lineTo(bubbleRectF.right, bubbleRectF.top)
                trianglePath.lineTo(bubbleRectF.right - midTriangle, bubbleRectF.top + midTriangleHeight)
                trianglePath.close()
                // The rectangle is narrowed after the tail is placed, so the tail's right edge
                // stays on the full bounds.
                bubbleRectF.right = bubbleRectF.right - triangleWidth
            }
            Style.NONE -> Unit
        }
        // All eight values are the same radius, so every corner is equally rounded.
        trianglePath.addRoundRect(bubbleRectF, floatArrayOf(
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
        ), Path.Direction.CW)
    }
}
