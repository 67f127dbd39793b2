/*
 * Hands the intent's resolvable error to the input's onResolvableGooglePayError callback, skips
 * the call when no callback is set, and completes without emitting.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ResolveGooglePayErrorEffect<T, R>(private val input: ICCheckoutV3Formula.Input) : Function<ICCheckoutIntent.ResolveGooglePayError, Observable<Nothing>> {
  override fun apply(intent: ICCheckoutIntent.ResolveGooglePayError): Observable<Nothing> {
    input.onResolvableGooglePayError?.invoke(intent.resolvableError)
    return Observable.empty()
  }
}
