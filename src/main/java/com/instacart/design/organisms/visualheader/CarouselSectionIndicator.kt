/*
 * Draws a row of equal bars, one per carousel section: sections before the current one are filled,
 * the current one is filled up to a percentage, and later ones are unfilled. setTotalSections
 * stores the count and asks for a new layout. onMeasure then splits the width into bar widths
 * after gaps and padding. setProgress and the color setters store state and invalidate, so onDraw
 * repaints from those fields. onMeasure divides by the section count, so setTotalSections must be
 * called with a positive count before the view is measured.
 */
package com.instacart.design.organisms.visualheader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.math.MathUtils

import com.instacart.design.R

import kotlin.math.roundToInt

internal class CarouselSectionIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Both paints use lineHeight as stroke width, so each drawLine call paints a bar lineHeight
     * pixels thick, and only their colors differ.
     */
    private val filledPaint: Paint
    private val unfilledPaint: Paint

    private var sections = 0

    private var currentSection = 0

    private var lineHeight = 0
    private var gapWidth = 0
    /**
     * Width of one bar in pixels, recomputed on each onMeasure and read by onDraw.
     */
    private var lineWidth = 0

    /**
     * Fill of the current section in percent, kept within 0 to 100 by setProgress.
     */
    private var currentProgress = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CarouselSectionIndicator, 0, 0)
        val dm = context.resources.displayMetrics
        // Styleable indices: 1 is the line height, 0 is the gap between sections.
        lineHeight = ta.getDimensionPixelSize(1, (4 * dm.density).roundToInt())
        gapWidth = ta.getDimensionPixelSize(0, (4 * context.resources.displayMetrics.density).roundToInt())
        ta.recycle()

        filledPaint = Paint()
        filledPaint.style = Paint.Style.FILL
        filledPaint.isAntiAlias = true
        filledPaint.strokeWidth = lineHeight.toFloat()

        unfilledPaint = Paint()
        unfilledPaint.style = Paint.Style.FILL
        unfilledPaint.isAntiAlias = true
        unfilledPaint.strokeWidth = lineHeight.toFloat()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        val lineWidth = lineWidth.toFloat()
        val gapWidth = gapWidth.toFloat()

        // Bars start at the start padding, each followed by gapWidth, and all sit on the bottom
        // edge at y = measuredHeight.
        var startX = paddingStart.toFloat()
        val startY = measuredHeight.toFloat()

        for (i in 0 until sections) {
            val endX = startX + lineWidth

            if (i < currentSection) {
                canvas.drawLine(startX, startY, endX, startY, filledPaint)
            } else if (i == currentSection) {
                // For example, 40 percent of a 98 pixel bar puts the split between filled and
                // unfilled 39.2 pixels after startX.
                val progress = currentProgress.toFloat() / 100f
                val progressX = startX + lineWidth * progress
                canvas.drawLine(startX, startY, progressX, startY, filledPaint)
                canvas.drawLine(progressX, startY, endX, startY, unfilledPaint)
            } else if (i > currentSection) {
                canvas.drawLine(startX, startY, endX, startY, unfilledPaint)
            }

            startX = endX + gapWidth
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val calculatedWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The height asked for is one line thickness, which resolveSizeAndState then reconciles
        // with the parent's spec.
        val calculatedHeight = lineHeight

        // Example: width 300, three sections and gap 4 give 300/3 minus the integer 8/3 (which is
        // 2), so 98.
        val sectionWidth = calculatedWidth / sections - gapWidth * (sections - 1) / sections

        val horizontalPadding = paddingStart + paddingEnd
        // Padding is shared equally among the bars, so with no padding lineWidth stays 98.
        lineWidth = sectionWidth - horizontalPadding / sections

        setMeasuredDimension(
            View.resolveSizeAndState(calculatedWidth, widthMeasureSpec, 0),
            View.resolveSizeAndState(calculatedHeight, heightMeasureSpec, 0)
        )
    }

    /**
     * Color changes keep the size, so the color setters only invalidate and do not request a
     * layout.
     */
    fun setFilledColor(@ColorInt color: Int) {
        filledPaint.color = color
        invalidate()
    }

    fun setProgress(sectionIndex: Int, percentage: Int) {
        // The index is not clamped: an index at or past the count shows every bar filled, and a
        // negative one shows all bars unfilled.
        currentSection = sectionIndex
        currentProgress = MathUtils.clamp(percentage, 0, 100)
        invalidate()
    }

    fun setTotalSections(totalSections: Int) {
        sections = totalSections
        // lineWidth depends on the section count, so the view is measured again.
        requestLayout()
        invalidate()
    }

    fun setUnfilledColor(@ColorInt color: Int) {
        unfilledPaint.color = color
        invalidate()
    }
}
