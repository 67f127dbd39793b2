/*
 * Builds rounded solid-color drawables, button backgrounds with a ripple, and darker pressed
 * colors, with Utils forwarding to them as static methods.
 */
package com.instacart.design.internal

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.annotation.ColorInt

fun createButtonDrawable(
    @ColorInt enabledColor: Int,
    @ColorInt rippleColor: Int,
    @ColorInt disabledColor: Int,
    radius: Float
): Drawable {
    val enabledDrawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_enabled), roundRectDrawable(radius, enabledColor))
        // A state list uses its first matching entry, so this empty state set must stay last: it
        // matches any state and serves as the disabled fallback.
        addState(intArrayOf(), roundRectDrawable(radius, disabledColor))
    }

    // With no mask layer the ripple is masked by the content drawable, keeping the rounded
    // corners.
    return RippleDrawable(ColorStateList.valueOf(rippleColor), enabledDrawable, null)
}

internal fun createRoundedShape(radius: Float): RoundRectShape {
    // An x and a y radius for each of the four corners; null inset gives a solid shape.
    val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    return RoundRectShape(radii, null, null)
}

fun pressedColor(defaultColor: Int): Int {
    val hsv = FloatArray(3).also { Color.colorToHSV(defaultColor, it) }
    // Scales brightness by 0.6, e.g. 1.0 becomes 0.6 and black stays black; the result is always
    // fully opaque.
    hsv[2] *= 0.6f // value component
    return Color.HSVToColor(hsv)
}

fun roundRectDrawable(radius: Float, @ColorInt color: Int): ShapeDrawable {
    return ShapeDrawable(createRoundedShape(radius)).apply {
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Static-style entry point for the drawable helpers above, for callers that name them as Utils.x.
 */
object Utils {
    /**
     * The calls below must be fully qualified: an unqualified name here resolves to the member
     * itself and would recurse forever.
     */
    @JvmStatic
    fun createButtonDrawable(
        @ColorInt enabledColor: Int,
        @ColorInt rippleColor: Int,
        @ColorInt disabledColor: Int,
        radius: Float
    ): Drawable = com.instacart.design.internal.createButtonDrawable(enabledColor, rippleColor, disabledColor, radius)

    @JvmStatic
    fun pressedColor(defaultColor: Int): Int = com.instacart.design.internal.pressedColor(defaultColor)

    @JvmStatic
    fun roundRectDrawable(radius: Float, @ColorInt color: Int): ShapeDrawable =
        com.instacart.design.internal.roundRectDrawable(radius, color)
}
