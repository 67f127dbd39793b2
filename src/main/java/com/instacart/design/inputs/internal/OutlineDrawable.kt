package com.instacart.design.inputs.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig

/**
 * The rounded outline of an input field. Its colour follows the field's state: error, then
 * focused (the selected-composite state), then disabled, else the resting grey; focused and error
 * outlines are drawn twice as thick. The outline is inset from the bounds by [insetLeft],
 * [insetRight] and [insetBottom]; with [dividerLineStart] set, a vertical divider is drawn at that
 * x, as between a prefix and the text.
 */
class OutlineDrawable(context: Context, private val cornerRadius: Float) : Drawable() {

    private val density = context.resources.displayMetrics.density
    private val restingColor = ContextCompat.getColor(context, R.color.ds_system_grayscale_30)
    private val focusedColor = IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
    private val errorColor = ContextCompat.getColor(context, R.color.ds_system_detrimental_regular)
    private val disabledColor = ContextCompat.getColor(context, R.color.ds_interactive_disabled)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = restingColor
        strokeWidth = density
    }
    private val rect = RectF()

    private var insetLeft = 0f
    private var insetRight = 0f

    var insetBottom: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    var dividerLineStart: Float? = null
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    fun updateInsets(left: Float, right: Float) {
        insetLeft = left
        insetRight = right
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The stroke is centred on the path, so the rectangle is pulled in by half of it to keep
        // the whole line inside the bounds.
        val half = paint.strokeWidth / 2
        rect.set(
            bounds.left + insetLeft + half,
            bounds.top + half,
            bounds.right - insetRight - half,
            bounds.bottom - insetBottom - half
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        dividerLineStart?.let { x ->
            canvas.drawLine(x, rect.top, x, rect.bottom, paint)
        }
    }

    override fun isStateful(): Boolean = true

    override fun onStateChange(state: IntArray): Boolean {
        val error = R.attr.state_error in state
        val focused = R.attr.state_selected_composite in state
        val enabled = android.R.attr.state_enabled in state
        val color = when {
            error -> errorColor
            focused -> focusedColor
            !enabled -> disabledColor
            else -> restingColor
        }
        val width = if (error || focused) 2 * density else density
        if (color == paint.color && width == paint.strokeWidth) return false
        paint.color = color
        paint.strokeWidth = width
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
