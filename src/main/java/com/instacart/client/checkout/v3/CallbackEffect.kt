package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Runs the lambda for each value and completes empty.
 */
class LambdaEffect<T : Any, R>(private val lambda: (T) -> Unit) : Function<T, Observable<Unit>> {
  override fun apply(value: T): Observable<Unit> {
    lambda(value)
    return Observable.empty()
  }
}
