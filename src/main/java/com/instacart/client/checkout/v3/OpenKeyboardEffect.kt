/*
 * Reports keyboard state to the input's callback, if set: true only when the intent equals
 * OpenKeyboard, false for any other intent; the returned stream completes empty.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OpenKeyboardEffect<T, R>(private val input: ICCheckoutV3Formula.Input) : Function<ICCheckoutIntent, Observable<Unit>> {
  override fun apply(intent: ICCheckoutIntent): Observable<Unit> {
    input.onKeyboardOpenEvent?.invoke(intent == ICCheckoutIntent.OpenKeyboard)
    return Observable.empty()
  }
}
