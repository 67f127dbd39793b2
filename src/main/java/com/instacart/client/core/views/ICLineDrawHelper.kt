package com.instacart.client.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Draws the straight border and separator lines of custom views: lines are added in layout and
 * drawn in onDraw. It keeps at most [maxLines] lines; adding one more drops the oldest, so a view
 * that adds its line on every layout still draws only the latest ones.
 */
class ICLineDrawHelper(private val maxLines: Int) {
    /** The paint the lines are drawn with; a view may hand in its own (then setWidth sets its stroke). */
    @JvmField var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val points = ArrayDeque<Float>()

    fun setColorResId(context: Context, @ColorRes colorResId: Int) {
        paint.color = ContextCompat.getColor(context, colorResId)
    }

    fun setWidth(width: Int) {
        setWidth(width.toFloat())
    }

    fun setWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun clean() {
        points.clear()
    }

    fun addLine(startX: Float, startY: Float, stopX: Float, stopY: Float) {
        if (maxLines <= 0) return
        while (points.size >= maxLines * 4) repeat(4) { points.removeFirst() }
        points.addAll(listOf(startX, startY, stopX, stopY))
    }

    fun draw(canvas: Canvas) {
        if (points.isNotEmpty()) {
            canvas.drawLines(points.toFloatArray(), paint)
        }
    }
}
