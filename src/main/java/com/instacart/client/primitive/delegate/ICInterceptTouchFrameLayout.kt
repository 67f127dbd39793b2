/*
 * Lets a container take over touches while a callback is set. Interception runs the callback and
 * claims the gesture, and onTouchEvent then consumes the rest, so child views get none of it. With
 * no callback it acts as a plain FrameLayout.
 */
package com.instacart.client.primitive.delegate

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ICInterceptTouchFrameLayout(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    var onInterceptTouchEvent: (() -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (onInterceptTouchEvent) {
            null -> super.onInterceptTouchEvent(ev)
            else -> {
                // Returning true takes the gesture away from the children.
                onInterceptTouchEvent?.invoke()
                true
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (onInterceptTouchEvent) {
            null -> super.onTouchEvent(event)
            else -> true
        }
    }
}
