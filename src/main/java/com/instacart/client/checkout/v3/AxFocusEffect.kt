/*
 * Applies an AxFocusReducer built from the focus intent to the formula relay's state, then
 * completes without emitting any value.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class AxFocusEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.AxFocusView, Observable<Nothing>> {
  override fun apply(intent: ICCheckoutIntent.AxFocusView): Observable<Nothing> {
    formula.relay.setState(AxFocusReducer(intent))
    return Observable.empty()
  }
}
