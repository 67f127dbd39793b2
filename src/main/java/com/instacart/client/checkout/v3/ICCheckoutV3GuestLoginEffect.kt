/*
 * Turns a navigate-to-login intent into the GuestLogin event on the formula's navigation stream;
 * the intent's contents are not read, and no intent is emitted back.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3GuestLoginEffect(
    val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.NavigateToLogin, Observable<ICCheckoutIntent>> {
    override fun apply(intent: ICCheckoutIntent.NavigateToLogin): Observable<ICCheckoutIntent> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.GuestLogin)
        return Observable.empty()
    }
}
