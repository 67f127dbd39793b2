/*
 * Sends a service options navigation event for the intent's step id on the formula's navigation
 * stream. It returns an empty source, so nothing flows back into the intent pipeline.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ServiceOptionsNavigationEffect<T, R : Any>(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.NavigateToServiceOptionsScreen, ObservableSource<R>> {
    override fun apply(t: ICCheckoutIntent.NavigateToServiceOptionsScreen): ObservableSource<R> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.ServiceOptionsScreen(t.stepId))
        return Observable.empty()
    }
}
