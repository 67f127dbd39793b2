/*
 * Passes the intent's action, module tracking params and data by name to the formula's perform
 * call, then returns an empty stream, so nothing reaches downstream subscribers.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PerformActionEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.PerformAction, Observable<Nothing>> {
  override fun apply(intent: ICCheckoutIntent.PerformAction): Observable<Nothing> {
    formula.perform(
        action = intent.action,
        moduleTrackingParams = intent.moduleTrackingParams,
        data = intent.data
    )
    return Observable.empty()
  }
}
