/*
 * Draws a filled circle with short text centered on it, sized by one of two Size presets. The
 * constructor sets up the fill and text paints once. draw places both from the bounds' center, the
 * radius dimension and the measured text height. The intrinsic size is the circle's diameter, so
 * layouts size the drawable to fit it.
 */
package com.instacart.design.atoms

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.instacart.client.starmarket.R
import kotlin.math.roundToInt

class IdentifierIconDrawable(
    context: Context,
    text: String,
    @ColorInt
    color: Int,
    @ColorInt
    textColor: Int,
    size: Size
) : Drawable() {

    val context: Context
    val text: String
    val color: Int
    val textColor: Int
    val size: Size
    val paint: Paint = Paint()
    val textPaint: Paint

    init {
        this.context = context
        this.text = text
        this.color = color
        this.textColor = textColor
        this.size = size
        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.FILL

        // Text size and radius both switch on size, so the text and the circle scale together for
        // each preset.
        textPaint = Paint().apply {
            isAntiAlias = true
            setColor(textColor)
            textSize = when (size) {
                Size.REGULAR -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_text_size)
                Size.LARGE -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_text_size_large)
            }.toFloat()
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.ds_bold)
        }
    }

    /**
     * Read from resources on every access rather than cached.
     */
    val radius
        get() = when (size) {
            Size.REGULAR -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_radius)
            Size.LARGE -> context.resources.getDimensionPixelSize(R.dimen.ds_identifier_icon_radius_large)
        }.toFloat()

    /**
     * Reused by every draw call to hold the measured text box.
     */
    val textBounds: Rect = Rect()

    override fun draw(canvas: Canvas) {
        val centerX = bounds.width() / 2f
        val centerY = bounds.height() / 2f

        canvas.drawCircle(centerX, centerY, radius, paint)

        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // drawText treats y as the baseline, so shifting it down by half the text height centers
        // the glyphs; height()/2 is integer division, e.g. 15 gives 7.
        canvas.drawText(text, centerX, centerY + textBounds.height() / 2, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Any nonzero alpha, even 255, reports TRANSLUCENT.
        return when (paint.alpha) {
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun getIntrinsicWidth(): Int {
        return (radius * 2).roundToInt()
    }

    override fun getIntrinsicHeight(): Int {
        return (radius * 2).roundToInt()
    }

    enum class Size {
        REGULAR,
        LARGE
    }
}
