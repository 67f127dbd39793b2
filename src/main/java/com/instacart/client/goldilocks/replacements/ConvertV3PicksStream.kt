/*
 * Turns each picked replacement into a replacement request through ReplacementRequestFunction and
 * emits that request's UCE updates for ConvertV3PicksTransition's event type.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

internal class ConvertV3PicksStream(
    private val builder: StreamBuilder<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>,
    private val formula: ICGoldilocksReplacementsFormula,
) : RxStream<UCE<ICReplacementChoice, ICRetryableException>> {
    /**
     * A constant key keeps one subscription to the merged request stream across evaluations.
     */
    override fun key(): Any {
        return Unit
    }

    override fun observable(): Observable<UCE<ICReplacementChoice, ICRetryableException>> {
        val input = builder.input
        // flatMap keeps every request alive at once and interleaves their updates. A newer pick
        // does not cancel an earlier request.
        return input.pickReplacementEvents.flatMap(ReplacementRequestFunction(formula))
    }
}
