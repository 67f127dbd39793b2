/*
 * Exposes the formula's intent relay as a stream, so each emitted intent reaches the transition
 * paired with it.
 */
package com.instacart.client.express.containers

import com.instacart.formula.rxjava3.RxStream

import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

class ClickIntentStream(
    private val formula: ICExpressContainerFormula
) : RxStream<ICExpressContainerFormula.Intent> {
    override fun observable(): Observable<ICExpressContainerFormula.Intent> {
        return formula.intentRelay
    }

    /**
     * A constant key keeps one subscription across re-evaluations.
     */
    override fun key(): Any = Unit
}
