/*
 * Draws a minutes:seconds countdown as four rounded tiles with a colon in the middle, and each
 * tile is split into a top and bottom half. setSecondsRemaining stores the value and invalidates.
 * onDraw then builds four digit characters, lays out the two left tiles and mirrors them onto the
 * right, and centers each digit across its tile.
 */
package com.instacart.client.ordersuccess.expresscountdown

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.instacart.client.core.dpToPx
import com.instacart.client.core.views.util.getColor
import com.instacart.client.starmarket.R

class ICExpressCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var secondsRemaining = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 80.dpToPx()
    }
    private val textBounds = Rect()
    private val colonWidth: Float

    init {
        paint.getTextBounds(":", 0, 1, textBounds)
        // The width reserved for the colon is its measured ink width plus one spacing on each
        // side. textSize is already set, because the paint is initialized first.
        colonWidth = textBounds.width().toFloat() + SPACING_HORIZONTAL * 2
    }

    /**
     * Example: 125 seconds gives minutes 02 and seconds 05, so the digits are 0205. Minutes past
     * 99 keep only their last two characters, so 6000 seconds gives 0000.
     */
    private val digits: CharArray
        get() {
            val minutes = String.format("%02d", secondsRemaining / 60)
            val seconds = String.format("%02d", secondsRemaining % 60)
            return ((if (minutes.length > 2) minutes.subSequence(minutes.length - 2, minutes.length).toString() else minutes) + seconds).toCharArray()
        }

    fun setSecondsRemaining(value: Int) {
        secondsRemaining = value
        invalidate()
    }

    /**
     * Bounds are relative to the baseline origin, so subtracting their exact center puts the
     * glyph's ink at (x, y). This call overwrites the shared textBounds.
     */
    private fun drawTextCentered(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(
            text,
            x - textBounds.exactCenterX(),
            y - textBounds.exactCenterY(),
            paint
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Time above zero uses the green resource, and zero or less uses the red one.
        val digitColor = when {
            secondsRemaining > 0 -> getColor(R.color.ic__order_success_express_countdown_green)
            else -> getColor(R.color.ic__order_success_express_countdown_red)
        }
        paint.color = digitColor

        // The four tiles share the width left after two gaps and the colon. Each tile is two
        // halves separated by the vertical spacing.
        val digitWidth = (width - 2 * SPACING_HORIZONTAL - colonWidth) / 4
        val digitHeight = (height - SPACING_VERTICAL) / 2

        val textColor = ContextCompat.getColor(context, R.color.ic__text_on_accent)

        val digits = digits
        for (i in 0 until 2) {
            for (j in 0 until 2) {
                // i is only 0 or 1, so the left tiles start at 0 and at one digit width plus the
                // spacing. The right tiles are their mirror images.
                val x = i * digitWidth +
                        (if (i > 0) SPACING_HORIZONTAL else if (i > 2) 2 * SPACING_HORIZONTAL else 0f) +
                        if (i > 1) colonWidth else 0f
                val y = if (j == 0) 0f else height - digitHeight

                // The fill color is reset on every pass because the text step below switches the
                // paint to the text color.
                paint.color = digitColor
                canvas.drawRoundRect(x, y, x + digitWidth, y + digitHeight, RADIUS, RADIUS, paint)
                canvas.drawRoundRect(
                    width - x - digitWidth,
                    y,
                    width - x,
                    y + digitHeight,
                    RADIUS,
                    RADIUS,
                    paint
                )

                // Each digit is drawn once per tile, centered on the view's vertical midpoint so
                // it spans both halves. digits[3 - i] mirrors index i, so positions 0 to 3 read
                // left to right.
                if (j == 1) {
                    paint.color = textColor
                    drawTextCentered(
                        canvas = canvas,
                        text = digits[i].toString(),
                        x = x + digitWidth / 2,
                        y = height / 2f,
                        paint = paint
                    )
                    drawTextCentered(
                        canvas = canvas,
                        text = digits[3 - i].toString(),
                        x = width - x - digitWidth / 2,
                        y = height / 2f,
                        paint = paint
                    )
                }
            }
        }

        // The colon is drawn last, in the tile color, at the exact center.
        paint.color = digitColor
        drawTextCentered(
            canvas = canvas,
            text = ":",
            x = width / 2f,
            y = height / 2f,
            paint = paint
        )
    }

    companion object {
        private val SPACING_HORIZONTAL = 8.dpToPx()
        private val SPACING_VERTICAL = 1.dpToPx()
        private val RADIUS = 4.dpToPx()
    }
}
