package com.instacart.client.core.views

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.client.core.dpToPx

fun View.setBackgroundColorResId(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

/**
 * A background of [color] with corners of [radius] pixels; the default rounds the short sides
 * fully, as a pill.
 */
fun View.setRoundBackgroundColor(@ColorInt color: Int, radius: Number = Float.MAX_VALUE) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.toFloat()
    }
}

/**
 * A transparent background outlined by a [strokeWidth] line of [color] with corners of [radius]
 * pixels, inset by [strokeMargin] on each side so the line is not clipped at the view's edges.
 */
fun View.setRoundBackgroundBorder(@ColorInt color: Int, strokeWidth: Float, strokeMargin: Float, radius: Number) {
    val border = GradientDrawable().apply {
        setStroke(strokeWidth.toInt(), color)
        cornerRadius = radius.toFloat()
    }
    background = InsetDrawable(border, strokeMargin.toInt())
}

fun View.setRoundBackground(@ColorRes colorRes: Int, radius: Number = 8.dpToPx()) {
    setRoundBackgroundColor(ContextCompat.getColor(context, colorRes), radius)
}

fun View.setCircleBackgroundColor(@ColorInt color: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
}
