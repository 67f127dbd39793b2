package com.instacart.client.ui.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * An image span that centres its drawable on the text for [DynamicDrawableSpan.ALIGN_CENTER] on every
 * API level, and leaves the other alignments to [ImageSpan]. A drawable without bounds gets its
 * intrinsic size.
 */
class BetterImageSpan @JvmOverloads constructor(
    drawable: Drawable,
    private val alignment: Int = ALIGN_BASELINE
) : ImageSpan(drawable.apply { if (bounds.isEmpty) setBounds(0, 0, intrinsicWidth, intrinsicHeight) }, alignment) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (alignment != DynamicDrawableSpan.ALIGN_CENTER) return super.getSize(paint, text, start, end, fm)
        val bounds = drawable.bounds
        if (fm != null) {
            val textMetrics = paint.fontMetricsInt
            val textHeight = textMetrics.descent - textMetrics.ascent
            val extra = (bounds.height() - textHeight).coerceAtLeast(0) / 2
            fm.ascent = textMetrics.ascent - extra
            fm.descent = textMetrics.descent + extra
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (alignment != DynamicDrawableSpan.ALIGN_CENTER) return super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        val metrics = paint.fontMetricsInt
        val image = drawable
        val translateY = y + (metrics.ascent + metrics.descent - image.bounds.height()) / 2
        canvas.save()
        canvas.translate(x, translateY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
