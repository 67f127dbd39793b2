/*
 * Handles the add-payment-instrument intent only as a side effect. It passes the chosen category
 * to the input's navigation callback and emits nothing.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class AddPaymentInstrumentEffect<T, R : Any>(
    private val input: ICCheckoutV3Formula.Input
) : Function<ICCheckoutIntent.PerformAddPaymentInstrument, ObservableSource<R>> {
    override fun apply(t: ICCheckoutIntent.PerformAddPaymentInstrument): ObservableSource<R> {
        // If the input has no navigation callback, this call is skipped and the intent has no
        // effect.
        input.onNavigationEvent?.invoke(ICCheckoutNavigationEvent.AddPaymentInstrument(t.category))
        return Observable.empty()
    }
}
