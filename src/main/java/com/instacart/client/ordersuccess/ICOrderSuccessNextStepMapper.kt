/*
 * Turns each next-step request into at most one step: the next step after the latest state's
 * current step, or nothing if that step is blank. It requires a current container in stateRelay's
 * container event; otherwise the assertions throw.
 */
package com.instacart.client.ordersuccess

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ICOrderSuccessNextStepMapper(private val formula: ICOrderSuccessFormula) : Function<Unit, ObservableSource<String>> {
    override fun apply(t: Unit): ObservableSource<String> {
        return formula.stateRelay.value!!.let {
            formula.nextStep(it.containerEvent!!.currentContainer!!, it.steps)
        }.takeIf(String::isNotBlank)
            ?.let { Observable.just(it) }
            ?: Observable.empty()
    }
}
