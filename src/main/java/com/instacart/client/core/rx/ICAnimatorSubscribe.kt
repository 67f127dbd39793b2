/*
 * Turns a factory-built ValueAnimator into an Observable. Each subscription builds a fresh
 * animator, forwards every animated value, completes on end, and cancels the animator on dispose.
 */
package com.instacart.client.core.rx

import android.animation.ValueAnimator
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

internal class ICAnimatorSubscribe(
    val factory: () -> Any
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // The factory must return a ValueAnimator; any other type makes this cast throw.
        val valueAnimator = factory() as ValueAnimator
        valueAnimator.addUpdateListener(ICAnimatorValueForwarder(emitter))
        valueAnimator.addListener(ICAnimatorEndObservable(emitter))
        emitter.setCancellable(ICAnimatorCancel(valueAnimator))
        // Start runs last, so both listeners and the cancel hook are in place before the first
        // frame.
        valueAnimator.start()
    }
}
