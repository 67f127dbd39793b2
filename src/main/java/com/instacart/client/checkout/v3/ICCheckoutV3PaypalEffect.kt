/*
 * Handles a PayPal navigation intent by handing the relay a PaypalClickedReducer built from it as
 * a state change; no intent is emitted.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3PaypalEffect(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.NavigateToPaypal, Observable<ICCheckoutIntent>> {
    override fun apply(input: ICCheckoutIntent.NavigateToPaypal): Observable<ICCheckoutIntent> {
        formula.relay.setState(PaypalClickedReducer(input))
        return Observable.empty()
    }
}
