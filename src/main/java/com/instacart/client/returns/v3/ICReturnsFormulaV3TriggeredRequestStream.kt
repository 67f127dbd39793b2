/*
 * Stream that runs the triggered action request through the formula's send request use case. Its
 * results are converted with toUCT and passed to the result transition, which clears or keeps the
 * pending request.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

internal class ICReturnsFormulaV3TriggeredRequestStream(
    private val formula: ICReturnsFormulaV3,
    private val requestData: ICSendRequestData,
) : RxStream<UCT<Unit>> {
    /**
     * A constant key keeps a single subscription while the request stays pending.
     */
    override fun key(): Any = Unit

    override fun observable(): Observable<UCT<Unit>> {
        return formula.sendRequestUseCase.requestSingle(
            path = requestData.path,
            body = requestData.params,
            encoding = requestData.method,
            responseClass = Unit::class.java
        ).toUCT()
    }
}
