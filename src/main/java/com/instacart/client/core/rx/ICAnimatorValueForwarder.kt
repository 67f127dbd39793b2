/*
 * Emits each frame's animatedValue on the emitter; the value is untyped, so its type depends on
 * how the animator was built.
 */
package com.instacart.client.core.rx

import android.animation.ValueAnimator
import io.reactivex.rxjava3.core.ObservableEmitter

internal class ICAnimatorValueForwarder(
    val emitter: ObservableEmitter<Any>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        emitter.onNext(valueAnimator.animatedValue)
    }
}
