/*
 * On each Unit signal, asks the formula to reload its container and returns an empty stream that
 * completes at once.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ReloadContainerEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<Unit, Observable<Unit>> {
  override fun apply(unit: Unit): Observable<Unit> {
    formula.reloadContainer()
    return Observable.empty()
  }
}
