/*
 * Turns an update-address intent into an UpdateAddress navigation event that carries the intent's
 * isNewAddress flag, pushes it onto the formula's navigation stream, and completes without
 * emitting.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class NavigateToUpdateAddressEffect<T, R>(private val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.NavigateToUpdateAddress, Observable<*>> {
  override fun apply(intent: ICCheckoutIntent.NavigateToUpdateAddress): Observable<*> {
    formula.navigationStream.accept(ICCheckoutNavigationEvent.UpdateAddress(intent.isNewAddress))
    return Observable.empty<Unit>()
  }
}
