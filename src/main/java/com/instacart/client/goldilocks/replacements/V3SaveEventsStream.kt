/*
 * Exposes the input's saveReplacementEvents observable as a formula stream. The constant Unit key
 * keeps a single subscription alive across evaluations.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class V3SaveEventsStream(
    private val builder: StreamBuilder<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>
) : RxStream<UCT<ICReplacementChoice>> {
    override fun key(): Any = Unit
    override fun observable(): Observable<UCT<ICReplacementChoice>> {
        return builder.input.saveReplacementEvents
    }
}
