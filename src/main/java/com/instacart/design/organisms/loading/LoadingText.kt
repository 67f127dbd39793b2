/*
 * Draws a pill-shaped placeholder bar filling the view's padded bounds in the loading mask color,
 * or black in the layout editor. onLayout stores the padded rectangle in local coordinates, and
 * draw rounds it with half its height, so the ends are semicircles. Minimum height comes from the
 * first LoadingText attribute, falling back to the default loading text dimension.
 */
package com.instacart.design.organisms.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable

class LoadingText : View {

    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Property initializers run right after the super call, so paint is ready before the
     * constructor bodies call init.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = if (isInEditMode) Color.BLACK else ContextCompat.getColor(context, R.color.ds__loading_mask) }
    private val drawRect = RectF()

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val radius = (drawRect.bottom - drawRect.top) / 2
        canvas.drawRoundRect(drawRect, radius, radius, paint)
    }

    private fun init(context: Context, attr: AttributeSet?) {
        val tintedAttributes = context.obtainStyledAttributes(attr, styleable.LoadingText, 0, 0)
        val defaultMinimumHeight = tintedAttributes.getDimensionPixelSize(
                0,
                context.resources.getDimensionPixelSize(R.dimen.ds_loading_text_default)
        )
        minimumHeight = defaultMinimumHeight
        tintedAttributes.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val startX = paddingLeft
        val startY = paddingTop
        // Example: left 10, right 110, padding 8 on each side gives x from 8 to 92, in the view's
        // own coordinates.
        val endX = right - left - paddingRight
        val endY = bottom - top - paddingBottom
        drawRect.set(startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat())
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }
}
