/*
 * Forwards the subscription use case's events as a stream. ICExpressContainerStreams declares it
 * only while container rows are content.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

class SubscriptionEventStream(
    private val formula: ICExpressContainerFormula
) : RxStream<UCT<out ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>> {
    override fun observable(): Observable<UCT<out ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>> {
        return formula.subscriptionUseCase.events()
    }

    /**
     * The fixed key means one subscription is kept while the stream stays declared.
     */
    override fun key(): Any = Unit
}
