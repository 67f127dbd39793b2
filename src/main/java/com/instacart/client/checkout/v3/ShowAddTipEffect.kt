/*
 * Turns a show-add-tip intent into a Tips navigation event carrying the intent's path, pushes it
 * onto the formula's navigation stream, and completes empty.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ShowAddTipEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.ShowAddTip, Observable<Nothing>> {
  override fun apply(intent: ICCheckoutIntent.ShowAddTip): Observable<Nothing> {
    formula.navigationStream.accept(ICCheckoutNavigationEvent.Tips(intent.path))
    return Observable.empty()
  }
}
