/*
 * Wraps request streams so that a failing request is retried under ICRxBackoffUtil.RETRY_STRATEGY
 * through ILRxBackoff.backoff. Both overloads convert to an Observable, because that is the type
 * the backoff transformer composes onto, and then convert back to the caller's type.
 */
package com.instacart.client.api

import com.instacart.client.core.rx.ICRxBackoffUtil
import com.instacart.library.network.rx.ILRxBackoff
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableToObservable

/**
 * Adds retry with backoff to api request pipelines.
 */
class ICRequestInstrumentation {

    fun <T : Any> instrument(single: Single<T>): Single<T> {
        return single
            .toObservable()
            .compose(ILRxBackoff.backoff(ICRxBackoffUtil.RETRY_STRATEGY))
            .singleOrError()
    }

    @Suppress("UNCHECKED_CAST")
    fun instrument(completable: Completable): Completable {
        // Uses the Completable's own fused Observable when it offers one and wraps it otherwise,
        // so that the backoff transformer can be applied.
        val observable: Observable<Any> = if (completable is FuseToObservable<*>) {
            (completable as FuseToObservable<Any>).fuseToObservable()
        } else {
            CompletableToObservable(completable)
        }
        return observable
            .compose(ILRxBackoff.backoff(ICRxBackoffUtil.RETRY_STRATEGY))
            .switchMapCompletable { CompletableEmpty.INSTANCE }
    }
}
