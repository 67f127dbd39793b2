package com.instacart.client.core.rx

import android.animation.ValueAnimator
import io.reactivex.rxjava3.core.Observable

object ICRxAnimators {
    /**
     * Emits each frame's animated value of the animator that [factory] makes on subscription, and
     * completes when it ends; disposing cancels it.
     */
    fun property(factory: () -> ValueAnimator): Observable<Any> = Observable.create(ICAnimatorSubscribe(factory))
}
