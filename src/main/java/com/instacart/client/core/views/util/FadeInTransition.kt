/*
 * A Coil transition that, on success, waits the configured delay, shows the drawable, then
 * animates imageAlpha from 0 to 255; failures go straight to the error drawable. The view's tag
 * remembers the last URL shown, so loading the same URL again skips the delay and fade.
 */
package com.instacart.client.core.views.util

import android.animation.ValueAnimator
import android.widget.ImageView
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget
import kotlinx.coroutines.delay

class FadeInTransition(private val view: ImageView, private val image: DelayedFadeInImage) : Transition {
    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        if (result is SuccessResult) {
            if (view.tag == image.imageUrl) {
                // image was applied from a previous call
                target.onSuccess(result.drawable)
                return
            }

            // The tag is set before the delay, so a repeat request for this URL during the wait
            // also shows at once.
            view.tag = image.imageUrl

            delay(image.delayMs)
            // apply image source right away
            target.onSuccess(result.drawable)

            // imageAlpha runs 0 to 255, so this fades from transparent to opaque over
            // fadeInDurationMs.
            val startAlpha = 0
            val endAlpha = 255

            ValueAnimator.ofInt(startAlpha, endAlpha).apply {
                duration = image.fadeInDurationMs
                addUpdateListener { animation ->
                    view.imageAlpha = animation.animatedValue as Int
                }
            }.start()
        } else {
            target.onError(result.drawable)
        }
    }
}
