/*
 * Converts density-independent pixels to pixels and finds the SnacksStyle for a view or context.
 * Both are offered as top-level functions, as extension functions and as static members of
 * SnacksUtils for Java callers. Style lookup walks the ContextWrapper chain to the first
 * SnacksStyleProvider. If none is found, it falls back to the application context, which must then
 * be a SnacksStyleProvider.
 */
package com.instacart.snacks.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View

import androidx.core.content.ContextCompat

import com.instacart.client.starmarket.R
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleProvider

import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel; for example, 3 dp at density 2.75 gives 8.25, which becomes 8.
 */
fun dpToPx(dp: Int, context: Context): Int {
    return (dp * context.resources.displayMetrics.density).roundToInt()
}

/**
 * Left unrounded so callers can keep sub-pixel sizes.
 */
fun dpToPx(dp: Float, context: Context): Float {
    return dp * context.resources.displayMetrics.density
}

/**
 * Defaults to the system display metrics, so it ignores any density the calling context may
 * override.
 */
fun dpToPx(dp: Int, metrics: DisplayMetrics = Resources.getSystem().displayMetrics): Int {
    return (dp * metrics.density).roundToInt()
}

fun View.getStyle(): SnacksStyle {
    // Layout editor previews have no provider, so a fixed green brand colour with accessibility
    // off is used there.
    return if (isInEditMode) {
        SnacksStyle(ContextCompat.getColor(context, R.color.green_500), false)
    } else {
        context.getStyle()
    }
}

fun Context.getStyle(): SnacksStyle {
    var current: Context = this
    // Each wrapper is checked before it is unwrapped, so the nearest provider in the chain wins.
    while (current is ContextWrapper) {
        if (current is SnacksStyleProvider) {
            return current.style
        }
        current = current.baseContext
    }
    // Reached once the chain ends at a context that is not a wrapper; the cast throws if the
    // application does not implement SnacksStyleProvider.
    return (current.applicationContext as SnacksStyleProvider).style
}

/**
 * Uses the system display metrics through the default argument.
 */
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * JvmName is needed because this extension would otherwise compile to the same JVM signature as
 * the top-level dpToPx(Int, Context).
 */
@JvmName("intDpToPx")
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)

/**
 * Static-style entry point for the helpers above, for callers that name them as SnacksUtils.x.
 */
object SnacksUtils {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = com.instacart.snacks.utils.dpToPx(dp, context)

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = com.instacart.snacks.utils.dpToPx(dp, context)

    @JvmStatic
    fun dpToPx(dp: Int): Int = com.instacart.snacks.utils.dpToPx(dp)

    @JvmStatic
    fun getStyle(view: View): SnacksStyle = view.getStyle()

    @JvmStatic
    fun getStyle(context: Context): SnacksStyle = context.getStyle()
}
