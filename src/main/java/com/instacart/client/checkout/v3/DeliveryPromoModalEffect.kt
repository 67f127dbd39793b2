/*
 * Turns the delivery promo modal intent into a navigation event that carries the intent's path,
 * and sends it on the formula's navigation stream.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class DeliveryPromoModalEffect<T, R : Any>(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.ShowDeliveryPromoModal, ObservableSource<R>> {
    override fun apply(t: ICCheckoutIntent.ShowDeliveryPromoModal): ObservableSource<R> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.DeliveryPromoModal(t.path))
        // The empty source means the effect puts no results back into the intent pipeline, and
        // navigation is its only work.
        return Observable.empty()
    }
}
