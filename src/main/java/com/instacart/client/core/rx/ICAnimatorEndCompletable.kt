/*
 * Completes a Completable when the animator reports its end; every other listener callback keeps
 * the stub's behavior.
 */
package com.instacart.client.core.rx

import android.animation.Animator
import com.instacart.library.animation.ILAnimatorListenerStub
import io.reactivex.rxjava3.core.CompletableEmitter

internal class ICAnimatorEndCompletable(
    val emitter: CompletableEmitter

) : ILAnimatorListenerStub() {
    override fun onAnimationEnd(animation: Animator) {
        emitter.onComplete()
    }
}
