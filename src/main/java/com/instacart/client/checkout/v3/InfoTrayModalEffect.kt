/*
 * Turns the info tray modal intent into a navigation event that carries its path, and sends it on
 * the formula's navigation stream. It returns an empty source, so the pipeline gets no values.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class InfoTrayModalEffect<T, R : Any>(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.ShowInfoTrayModal, ObservableSource<R>> {
    override fun apply(t: ICCheckoutIntent.ShowInfoTrayModal): ObservableSource<R> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.InfoTrayModal(t.path))
        return Observable.empty()
    }
}
