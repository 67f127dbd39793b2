/*
 * Stream that sends the returns request described by its request data through the formula's send
 * request use case. It emits the converted UCT results.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

internal class ICReturnsFormulaV3SendRequestStream(
    private val formula: ICReturnsFormulaV3,
    private val requestData: ICSendRequestData,
) : RxStream<UCT<Unit>> {
    /**
     * A constant key keeps one stream identity across evaluations, so a new request data value
     * alone does not restart it.
     */
    override fun key(): Any = Unit

    override fun observable(): Observable<UCT<Unit>> {
        // The local relay gets no items besides its start item, so switchMap runs the request once
        // per subscription.
        return PublishRelay.create<Unit>().toSerialized().let { relay ->
            relay.startWithItem(Unit)
                .switchMap {
                    formula.sendRequestUseCase.requestSingle(
                        path = requestData.path,
                        body = requestData.params,
                        encoding = requestData.method,
                        responseClass = Unit::class.java
                    ).toUCT()
                }
        }.map { it }
    }
}
