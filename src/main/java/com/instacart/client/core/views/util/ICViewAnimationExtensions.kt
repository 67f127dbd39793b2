package com.instacart.client.core.views.util

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.FloatRange
import androidx.core.view.isVisible

/**
 * Fades the [View] in or out depending on [visible]; by default toggles the current visibility.
 * Duration defaults to 300ms.
 * Checks if [View] is already visible before fading in or out.
 */
fun View.fade(visible: Boolean = !this.isVisible, duration: Long = 300) {
    when {
        // Fading in only starts from a non-visible state, so a visible view is not reset to alpha
        // 0 and flashed.
        visible && !isVisible -> fadeIn(duration = duration)
        !visible && isVisible -> fadeOut(duration = duration)
        // no-op, already in the right state
    }
}

/**
 * Fades in a [View] so that it becomes visible.
 * If the view is at full alpha, it will still fade in from [startAlpha].
 */
fun View.fadeIn(duration: Long = 300, @FloatRange(from = 0.0, to = 1.0) startAlpha: Float = 0f): ViewPropertyAnimator {
    // Alpha is set before the view becomes visible so it does not appear for one frame at its old
    // alpha.
    alpha = startAlpha
    visibility = View.VISIBLE
    return animate()
        .alpha(1f)
        .setDuration(duration)
}

/**
 * Fades out a [View] so that it becomes invisible.
 * If the view is at alpha 0%, it will still fade out. If you don't want to force it to fade out, check by yourself first.
 *
 * @param endVisibility visibility that should be set after view has completely faded out. By default [View.GONE]
 * @param startAlpha by default uses current alpha as starting point. This can also be set to a custom value
 * @param endAction this is run after the view is put into it's [endVisibility]
 */
fun View.fadeOut(endVisibility: Int = View.GONE, duration: Long = 300, @FloatRange(from = 0.0, to = 1.0) startAlpha: Float = alpha, endAction: (() -> Unit)? = null): ViewPropertyAnimator {
    // The default startAlpha is the current alpha, so fading out halfway through a fade-in
    // continues smoothly.
    alpha = startAlpha
    return animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            // Visibility changes only after the animation ends; a cancelled animation leaves the
            // view visible at its partial alpha.
            this.visibility = endVisibility
            endAction?.invoke()
        }
}
