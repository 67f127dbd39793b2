/*
 * Exposes the effect relay's formula event stream as a producer of main formula events.
 */
package com.instacart.client.main

import com.instacart.formula.Producer
import io.reactivex.rxjava3.core.Observable

class ICMainFormulaEventProducer(private val effectRelay: ICMainEffectRelay) : Producer<ICMainFormulaEvent> {
    override fun events(): Observable<ICMainFormulaEvent> = effectRelay.formulaEventRelay
}
