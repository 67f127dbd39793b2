package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Runs the callback for each value and completes empty.
 */
class CallbackEffect<T : Any, R>(private val callback: (T) -> Unit) : Function<T, Observable<Unit>> {
  override fun apply(value: T): Observable<Unit> {
    callback(value)
    return Observable.empty()
  }
}
