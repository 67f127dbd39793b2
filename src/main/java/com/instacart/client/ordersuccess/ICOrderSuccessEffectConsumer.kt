/*
 * An Rx mapping step that hands each effect to the formula's consume, together with the input's
 * onEffect callback. It then returns an empty source, so the effect is handled only as a side
 * effect and nothing flows downstream.
 */
package com.instacart.client.ordersuccess

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ICOrderSuccessEffectConsumer(
    private val formula: ICOrderSuccessFormula,
    private val input: ICOrderSuccessFormula.Input
) : Function<ICOrderSuccessEffect, ObservableSource<Any>> {
    override fun apply(t: ICOrderSuccessEffect): ObservableSource<Any> {
        formula.consume(t, input.onEffect)
        return Observable.empty()
    }
}
