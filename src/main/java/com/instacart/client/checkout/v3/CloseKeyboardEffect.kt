/*
 * Ignores the incoming Boolean and reports the keyboard as closed by calling the input's keyboard
 * callback with false, if set.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CloseKeyboardEffect<T, R>(private val input: ICCheckoutV3Formula.Input) : Function<Boolean, Observable<Unit>> {
  override fun apply(onPaymentChangeSuccess: Boolean): Observable<Unit> {
    input.onKeyboardOpenEvent?.invoke(false)
    return Observable.empty()
  }
}
