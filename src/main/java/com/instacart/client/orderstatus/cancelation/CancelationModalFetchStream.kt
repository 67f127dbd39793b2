/*
 * Wraps the cancellation confirmation query as a formula stream. When observed, it reads the
 * delivery id from the builder's current input, runs the query through the formula's Apollo API,
 * converts the result and maps it through CancelationModalContentMapper.
 */
package com.instacart.client.orderstatus.cancelation

import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.CancelationConfirmationQuery
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class CancelationModalFetchStream(
    private val keyValue: Any,
    private val formula: ICCancelationConfirmationQueryFormula,
    private val builder: StreamBuilder<ICCancelationConfirmationQueryFormula.Input, ICCancelationConfirmationQueryFormula.State>
) : RxStream<UCT<CancelationConfirmationQuery.CancellationConfirmation>> {

    /**
     * The key is the delivery id the formula passes in, so streams for different deliveries get
     * different keys.
     */
    override fun key(): Any {
        return keyValue
    }

    override fun observable(): Observable<UCT<CancelationConfirmationQuery.CancellationConfirmation>> {
        val deliveryId = builder.input.deliveryId
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("Triggering cancelation modal fetch for delivery $deliveryId")
        }
        return formula.apolloApi.query(deliveryId, CancelationConfirmationQuery(deliveryId))
            .toUCT()
            .map(CancelationModalContentMapper())
    }
}
