package com.instacart.client.core.views.util

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * When the animation ends, sets the drawable on the view
 * and starts an animator fading its alpha to 255.
 */
class CrossfadeDrawableEndListener(
    private val view: ImageView,
    private val drawable: Drawable) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    /**
     * The new drawable is set only once the outgoing animation ends, then faded up to full alpha
     * (255). Start, cancel and repeat do nothing.
     */
    override fun onAnimationEnd(animator: Animator) {
        view.setImageDrawable(drawable)
        view.drawable.alphaAnimator(255).start()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
