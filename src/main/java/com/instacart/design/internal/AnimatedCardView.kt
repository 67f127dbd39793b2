package com.instacart.design.internal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewPropertyAnimator
import androidx.cardview.widget.CardView

open class AnimatedCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private var touchAnimator: ViewPropertyAnimator? = null

    /**
     * A view detached mid-press would otherwise keep a pending animator and come back shrunk, so
     * scale is forced back to 1.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchAnimator?.cancel()
        touchAnimator = null
        scaleX = 1f
        scaleY = 1f
    }

    /**
     * The scale runs from the intercept pass so the press feedback shows even when a child handles
     * the touch; returning the super result leaves dispatch unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val animator = when (ev.action) {
            MotionEvent.ACTION_DOWN -> animate().scaleX(.95f).scaleY(.95f).setDuration(200)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animate().scaleX(1f).scaleY(1f).setDuration(200)
            else -> null
        }
        if (animator != null) {
            touchAnimator = animator
            animator.start()
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Up and cancel do not reach the intercept pass once this view is the touch target, and an
     * unhandled down ends the gesture here, so scale is restored from dispatch in those cases.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ||
            (action == MotionEvent.ACTION_DOWN && !handled)
        ) {
            val animator = animate().scaleX(1f).scaleY(1f).setDuration(200)
            touchAnimator = animator
            animator.start()
        }
        return handled
    }
}
