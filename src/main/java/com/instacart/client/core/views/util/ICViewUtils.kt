/*
 * Tests whether a touch's coordinates fall inside a view's on-screen bounds, reusing one Rect and
 * one location array on every call.
 */
package com.instacart.client.core.views.util

import android.graphics.Rect
import android.view.View
import com.instacart.client.core.ICMotionEvent

object ICViewUtils {
    private var outRect = Rect()
    private var location = IntArray(2)

    fun isTouchingView(view: View, event: ICMotionEvent): Boolean {
        val rawX = event.x
        val rawY = event.y
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        // Moves the view's local drawing rect into screen coordinates before the hit test.
        outRect.offset(location[0], location[1])
        return outRect.contains(rawX.toInt(), rawY.toInt())
    }
}
