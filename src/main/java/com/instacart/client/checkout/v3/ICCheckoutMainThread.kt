package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable

/**
 * Checks, on each emission, that the checkout streams deliver on the main thread (it only logs
 * when they don't).
 */
fun <T : Any> ensureMainThread(observable: Observable<T>): Observable<T> {
    return observable.doOnNext { com.instacart.client.core.ensureMainThread() }
}
