/*
 * Draws a filled black four-sided shape behind white text. Its top edge spans the full width,
 * while its bottom edge stops base pixels short of the right side, which slants the right edge.
 * onDraw rebuilds the path from the current size, then draws the text over it.
 */
package com.instacart.client.core.views.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.library.util.ILDisplayUtils

class ICParallelogramTextView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set, 0) {
    private val paint = Paint()
    private val path = Path()
    /**
     * The horizontal inset of the bottom-right corner: 8dp converted to pixels.
     */
    private var base = ILDisplayUtils.dpToPx(8).toFloat()

    init {
        paint.isAntiAlias = true
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // Rounds the path's corners with a 6-pixel radius.
        paint.setPathEffect(CornerPathEffect(6f))
        setTextColor(Color.WHITE)
    }

    /**
     * For width 100, height 40 and base 16, the corners are (0,0), (100,0), (84,40) and (0,40).
     */
    public override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(getWidth().toFloat(), 0f)
        path.lineTo(getWidth() - base, getHeight().toFloat())
        path.lineTo(0f, getHeight().toFloat())
        path.close()
        canvas.drawPath(path, paint)

        // The superclass draws the text after the shape, so the text appears on top.
        super.onDraw(canvas)
    }
}
