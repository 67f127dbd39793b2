/*
 * Runs the join-cart request for the given params as a stream, so the formula can react to its
 * loading, content and error events while a join is pending.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.api.groupcart.ICJoinCartParams
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICJoinGroupCartChangeCartStream(
    private val params: ICJoinCartParams,
    private val formula: ICJoinGroupCartFormula
) : RxStream<UCT<Unit>> {
    /**
     * The runtime restarts the stream when this key changes, so the subscription follows the
     * params value.
     */
    override fun key(): Any = params

    override fun observable(): Observable<UCT<Unit>> {
        return formula.joinCartUseCase.joinCartV3UseCase.changeCartStream(params)
    }
}
