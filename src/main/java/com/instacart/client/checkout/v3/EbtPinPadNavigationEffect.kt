/*
 * Sends a pin pad navigation event for the intent's payment id on the formula's navigation stream.
 * It then returns an empty source, so no values go back into the intent pipeline.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class EbtPinPadNavigationEffect<T, R : Any>(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.NavigateToEbtPinPad, ObservableSource<R>> {
    override fun apply(intent: ICCheckoutIntent.NavigateToEbtPinPad): ObservableSource<R> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.PinPad(intent.paymentId))
        return Observable.empty()
    }
}
