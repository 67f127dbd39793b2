/*
 * Adds no-op start and repeat callbacks to Animator.AnimatorListener; create builds a listener
 * that only runs onEnd and ignores a null one.
 */
package com.instacart.design.animation

import android.animation.Animator

interface AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    companion object {
        fun create(onEnd: (() -> Unit)?): AnimatorListener {
            return object : AnimatorListener {

                /**
                 * Android also calls this after a cancel, so onEnd runs for cancelled animations
                 * too.
                 */
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            }
        }
    }
}
