/*
 * Reads a view's position as window or screen coordinates.
 */
package com.instacart.client.core.views.util

import android.graphics.Rect
import android.view.View

fun View.getRectInWindow(): Rect {
    val p = IntArray(2)
    this.getLocationInWindow(p)
    return Rect(p[0], p[1], p[0] + width, p[1] + height)
}

fun View.locationOnScreen(): Pair<Int, Int> {
    getLocationOnScreen(location)
    return location[0] to location[1]
}

/**
 * One array is shared by every call to locationOnScreen, and each call overwrites it before
 * copying the values out.
 */
private val location = IntArray(2)

val View.locationInWindow: Pair<Int, Int>
    get() {
        val p = IntArray(2)
        getLocationInWindow(p)
        return p[0] to p[1]
    }
