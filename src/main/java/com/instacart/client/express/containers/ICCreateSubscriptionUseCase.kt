package com.instacart.client.express.containers

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.express.modules.ICExpressSubscriptionRequest
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

import javax.inject.Provider

class ICCreateSubscriptionUseCase(
    private val requestProvider: Provider<ICExpressSubscriptionRequest>,
    private val server: ICInstacartApiServer
) {
    /**
     * Create a subscription through making a call to the server.
     *
     * The result of the call can be observed through the stream [subscriptionRequestStream].
     */
    fun sendCreateSubscriptionRequest(actionData: ICStartExpressSubscriptionData) {
        // A fresh request is taken from the provider on each call, so a retry never reuses an
        // already executed request object.
        requestProvider.get()
            .apply {
                this.actionData = actionData
            }
            .execute()
    }

    /**
     * Listen to the stream of create subscription requests
     * sent via [sendCreateSubscriptionRequest].
     */
    fun subscriptionRequestStream(): Observable<UCT<ICExpressSubscriptionResponse>> {
        // Each request sent through sendCreateSubscriptionRequest reaches subscribers here,
        // filtered by type from the shared server stream. flatMap keeps earlier responses live, so
        // overlapping requests can emit in any order.
        return server.requestStream()
            .ofType(ICExpressSubscriptionRequest::class.java)
            .flatMap { request -> request.responseUCTStream() }
    }

    /**
     * Resends the action data carried by the failed response's own request, so a retry repeats
     * exactly what was first asked for.
     */
    inner class RetryAction(private val response: ICExpressSubscriptionResponse) : () -> Unit {
        override fun invoke() {
            sendCreateSubscriptionRequest(response.networkRequest.actionData)
        }
    }
}
