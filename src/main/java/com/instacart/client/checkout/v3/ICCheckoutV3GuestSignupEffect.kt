/*
 * Maps a navigate-to-signup intent to the GuestSignup event on the formula's navigation stream,
 * ignores the intent's contents, and emits no intent in return.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3GuestSignupEffect(val formula: ICCheckoutV3Formula) : Function<ICCheckoutIntent.NavigateToSignup, Observable<ICCheckoutIntent>> {
    override fun apply(intent: ICCheckoutIntent.NavigateToSignup): Observable<ICCheckoutIntent> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.GuestSignup)
        return Observable.empty()
    }
}
