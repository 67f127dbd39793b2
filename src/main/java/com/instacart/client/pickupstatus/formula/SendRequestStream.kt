/*
 * Turns each send-request payload from the formula's relay into a stream of wrapped responses;
 * switchMap drops the previous request's results when a new payload arrives.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class SendRequestStream(
    private val formula: ICPickupStatusFormula
) : RxStream<UCT<ICBaseMetaResponse>> {
    override fun key(): Any =
        Unit

    override fun observable(): Observable<UCT<ICBaseMetaResponse>> {
        return formula
            .sendRequestRelay
            .switchMap(SendRequestSwitchMapper(formula))
    }
}
