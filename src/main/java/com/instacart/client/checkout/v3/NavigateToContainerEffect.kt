/*
 * Passes the intent's container key to the formula's navigateToContainer, then returns an empty
 * stream, so the effect completes without emitting anything downstream.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class NavigateToContainerEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.NavigateToContainer, Observable<*>> {
  override fun apply(intent: ICCheckoutIntent.NavigateToContainer): Observable<*> {
    formula.navigateToContainer(key = intent.containerKey)
    return Observable.empty<Unit>()
  }
}
