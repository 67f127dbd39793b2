package com.instacart.design.molecules.button

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View

/**
 * Lowers the button while it is pressed and raises it again on release, over 100 ms.
 */
internal class ButtonTouchAnimationDelegate(private val buttonView: View) {

    private val density = buttonView.resources.displayMetrics.density
    private val restingElevation = 2 * density
    private val pressedElevation = 0f

    val elevationProperty = ButtonElevationProperty(buttonView).apply { value = restingElevation }

    private var animator: ValueAnimator? = null

    fun onTouchEvent(event: MotionEvent) {
        if (!buttonView.isEnabled) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> animateTo(pressedElevation)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateTo(restingElevation)
        }
    }

    fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        elevationProperty.value = restingElevation
    }

    private fun animateTo(target: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(elevationProperty.value, target).apply {
            duration = 100
            addUpdateListener { elevationProperty.value = it.animatedValue as Float }
            start()
        }
    }
}
