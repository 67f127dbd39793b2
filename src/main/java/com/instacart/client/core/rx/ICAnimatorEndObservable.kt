/*
 * Completes the animation Observable when the animator ends, so subscribers get onComplete after
 * the last forwarded value.
 */
package com.instacart.client.core.rx

import android.animation.Animator
import com.instacart.library.animation.ILAnimatorListenerStub
import io.reactivex.rxjava3.core.ObservableEmitter

internal class ICAnimatorEndObservable(
    val emitter: ObservableEmitter<Any>
) : ILAnimatorListenerStub() {
    override fun onAnimationEnd(animation: Animator) {
        emitter.onComplete()
    }
}
