/*
 * Exposes the input's pickReplacementEvents as a formula stream of ICReplacementChoice values, the
 * event type ClosePickedReplacementTransition takes.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class CloseSubPagesWhenReplacementPickedStream(
    private val builder: StreamBuilder<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>,
) : RxStream<ICReplacementChoice> {
    /**
     * With a constant key the formula treats this as one stream and keeps a single subscription
     * across evaluations.
     */
    override fun key(): Any {
        return Unit
    }

    override fun observable(): Observable<ICReplacementChoice> {
        return builder.input.pickReplacementEvents
    }
}
