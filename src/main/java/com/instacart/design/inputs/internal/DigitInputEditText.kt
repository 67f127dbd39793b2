/*
 * Edit text that draws a row of numDigits underlines and centres each character of its text above
 * its own line, with the cursor hidden. onSizeChanged works out one line's length from the width
 * minus both insets and the gaps between lines, and onDraw steps from left to right using that
 * length. Changing numDigits or either inset calls onSizeChanged directly with the current size,
 * so lineLength stays in sync, and then redraws. onDraw does not call super.onDraw, so the base
 * class's own text rendering does not appear; only these lines and characters are drawn.
 */
package com.instacart.design.inputs.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.instacart.client.starmarket.R
import kotlin.properties.Delegates

class DigitInputEditText(context: Context, attrs: AttributeSet?) : InputEditText(context, attrs) {
    private val linePaint: Paint
    private val textPaint: TextPaint

    private val lineThickness: Float
    private val spaceBetweenDigits: Float
    private val spaceBetweenTextAndLine: Float

    /**
     * Stays at 0 until the first onSizeChanged call, so nothing visible is drawn before layout.
     */
    private var lineLength: Float = 0f

    /**
     * Changing this recomputes lineLength for the current size and redraws.
     */
    var numDigits: Int by Delegates.observable(6) { _, old, new ->
        if (old != new) {
            // The current width and height are passed as both the new and old size only to
            // recompute lineLength.
            onSizeChanged(width, height, width, height)
            invalidate()
        }
    }

    /**
     * The default is 30 dp, converted to pixels through the screen density.
     */
    var insetLeft: Float by Delegates.observable(30f * context.resources.displayMetrics.density) { _, old, new ->
        if (old != new) {
            onSizeChanged(width, height, width, height)
            invalidate()
        }
    }

    var insetRight: Float by Delegates.observable(30f * context.resources.displayMetrics.density) { _, old, new ->
        if (old != new) {
            onSizeChanged(width, height, width, height)
            invalidate()
        }
    }

    init {
        lineThickness = 2.0f * context.resources.displayMetrics.density
        linePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.ds_pepper_20)
            strokeWidth = lineThickness
            strokeCap = Paint.Cap.ROUND
        }

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
            textSize = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size)
            ResourcesCompat.getFont(context, R.font.ds_bold)?.let {
                typeface = it
            }
            color = ContextCompat.getColor(context, R.color.ds_input_text_enabled)
            textAlign = Paint.Align.CENTER
        }

        spaceBetweenDigits = context.resources.getDimension(R.dimen.ds_digit_input_space_between_digits)
        spaceBetweenTextAndLine = context.resources.getDimension(R.dimen.ds_digit_input_space_between_text_and_line)
        // The cursor is hidden because the characters are painted at fixed slots rather than by
        // the base text layout.
        setCursorVisible(false)
    }

    override fun onDraw(canvas: Canvas) {
        with(canvas) {
            val currentSaveCount = save()
            var start = insetLeft
            // The underlines sit two line-thicknesses above the bottom edge, and the characters
            // sit spaceBetweenTextAndLine above them.
            val linesY = height.toFloat() - (lineThickness * 2)
            for (i in 0 until numDigits) {
                drawLine(start, linesY, start + lineLength, linesY, linePaint)
                // getOrNull leaves later lines empty when the text is shorter than numDigits.
                // Characters beyond numDigits are never drawn.
                text?.getOrNull(i)?.run {
                    val digitMiddleAxis = lineLength / 2 + start
                    drawText(toString(), digitMiddleAxis, linesY - spaceBetweenTextAndLine, textPaint)
                }
                start += lineLength + spaceBetweenDigits
            }
            restoreToCount(currentSaveCount)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example: w = 1000 px, insets of 30 each, a 10 px gap and 6 digits give (1000 − 60 − 50)
        // / 6 ≈ 148.3 px per line.
        lineLength = (w - insetLeft - insetRight - spaceBetweenDigits * (numDigits - 1)) / numDigits
    }
}
