package com.instacart.client.core.views.util

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar

/**
 * An animator of this drawable's alpha from its current value to [to] (0 to 255); not started.
 */
fun Drawable.alphaAnimator(to: Int): ObjectAnimator = ObjectAnimator.ofInt(this, "alpha", alpha, to)

/**
 * Fades the current drawable out, then shows [drawable] and fades it in; without a current drawable
 * [drawable] is shown at once.
 */
fun ImageView.crossfadeDrawable(drawable: Drawable) {
    val current = this.drawable
    if (current == null) {
        setImageDrawable(drawable)
        return
    }
    current.alphaAnimator(0).apply {
        addListener(CrossfadeDrawableEndListener(this@crossfadeDrawable, drawable))
        start()
    }
}

/**
 * Animates the bar from its current progress to [fraction] (0 to 1, null as 0) of its maximum and
 * returns the started animator.
 */
fun ProgressBar.animateProgress(fraction: Double?): ObjectAnimator =
    ObjectAnimator.ofInt(this, "progress", progress, ((fraction ?: 0.0) * max).toInt()).apply { start() }
