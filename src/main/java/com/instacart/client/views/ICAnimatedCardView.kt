/*
 * Card view that shrinks to 95% scale over 200 ms on a down touch and returns to full size on up
 * or cancel, hooked into touch interception rather than touch handling. Detaching cancels the
 * running animation and resets scale, so a reattached view starts unscaled.
 */
package com.instacart.client.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewPropertyAnimator

import androidx.cardview.widget.CardView

class ICAnimatedCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    private var touchAnimator: ViewPropertyAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchAnimator?.cancel()
        touchAnimator = null
        scaleY = 1f
        scaleX = 1f
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val animator = when(ev.action) {
            MotionEvent.ACTION_DOWN -> animate().scaleX(.95f).scaleY(.95f).setDuration(200)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> animate().scaleX(1f).scaleY(1f).setDuration(200)
            else -> null
        }
        if (animator != null) {
            touchAnimator = animator
            animator.start()
        }
        // The animation is only a side effect, and the interception decision stays with the
        // superclass.
        return super.onInterceptTouchEvent(ev)
    }
}
