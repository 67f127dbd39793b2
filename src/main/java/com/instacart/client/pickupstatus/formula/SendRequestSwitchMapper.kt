/*
 * Maps one send-request payload to an observable that runs the request through
 * SendRequestSingleFactory and converts the single to UCT values with toUCT.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SendRequestSwitchMapper(
    private val formula: ICPickupStatusFormula
) : Function<ICSendRequestData, ObservableSource<UCT<ICBaseMetaResponse>>> {
    override fun apply(data: ICSendRequestData): ObservableSource<UCT<ICBaseMetaResponse>> {
        val singleFactory = SendRequestSingleFactory(formula, data)

        // Emitting on this relay re-runs the request.
        val reloadRelay = PublishRelay.create<Unit>().toSerialized()

        // startWithItem fires the first request as soon as the stream is subscribed; the inner
        // switchMap would drop an in-flight request if the relay emitted again.
        return reloadRelay
            .startWithItem(Unit)
            .switchMap { singleFactory().toUCT() }
            .map { uct -> uct }
    }
}
