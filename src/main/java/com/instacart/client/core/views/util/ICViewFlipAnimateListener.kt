/*
 * Starts a second animator when the animation being listened to ends, so the two animations run
 * one after the other.
 */
package com.instacart.client.core.views.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

class ICViewFlipAnimateListener(
    private val anim: ObjectAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        anim.start()
    }
}
