/*
 * On a close-activity intent, calls the input's close-checkout callback with false if one is set,
 * then returns an empty stream that completes at once.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CloseActivityEffect<T, R>(private val input: ICCheckoutV3Formula.Input) : Function<ICCheckoutIntent.CloseActivity, Observable<Unit>> {
  override fun apply(intent: ICCheckoutIntent.CloseActivity): Observable<Unit> {
    input.onCloseCheckout?.invoke(false)
    return Observable.empty()
  }
}
