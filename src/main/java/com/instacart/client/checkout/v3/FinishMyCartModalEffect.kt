/*
 * Forwards the path and title of the finish-my-cart modal intent as one navigation event on the
 * formula's stream. The empty source it returns puts no values back into the pipeline.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class FinishMyCartModalEffect<T, R : Any>(
    private val formula: ICCheckoutV3Formula
) : Function<ICCheckoutIntent.ShowFinishMyCartModal, ObservableSource<R>> {
    override fun apply(t: ICCheckoutIntent.ShowFinishMyCartModal): ObservableSource<R> {
        formula.navigationStream.accept(ICCheckoutNavigationEvent.FinishMyCartModal(t.path, t.title))
        return Observable.empty()
    }
}
