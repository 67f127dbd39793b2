/*
 * Text view that paints a filled black shape behind white text, with the right edge slanted inward
 * by a fixed inset and the corners softened.
 */
package com.instacart.design.itemcard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.roundToInt

class ParallelogramTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    @JvmField
    var paint = Paint()
    @JvmField
    var path = Path()
    @JvmField
    var base = 0f

    init {
        val displayMetrics = context.resources.displayMetrics
        // The inset is 8dp rounded to whole pixels, e.g. 16 at density 2.0.
        val width = (8 * displayMetrics.density).roundToInt()
        base = width.toFloat()
        paint.isAntiAlias = true
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
        paint.strokeJoin = Paint.Join.ROUND // set the join to round
        paint.strokeCap = Paint.Cap.ROUND // set the paint cap to round too
        paint.pathEffect = CornerPathEffect(6f)
        setTextColor(Color.WHITE)
    }

    public override fun onDraw(canvas: Canvas) {
        // Rebuilt on each draw from the current size: top-left, top-right, bottom at width minus
        // base, bottom-left.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width - base, height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
        // Called after the fill so the text draws on top of it.
        super.onDraw(canvas)
    }

}
