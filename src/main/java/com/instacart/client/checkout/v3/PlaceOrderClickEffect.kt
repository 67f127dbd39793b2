/*
 * Wraps each incoming action in a PlaceOrderClick intent and posts it to the formula's relay, so
 * the click comes back in as an intent; completes empty.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PlaceOrderClickEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICAction, Observable<Unit>> {
  override fun apply(it: ICAction): Observable<Unit> {
    formula.relay.postIntent(ICCheckoutIntent.PlaceOrderClick(placeOrderClickAction = it))
    return Observable.empty()
  }
}
