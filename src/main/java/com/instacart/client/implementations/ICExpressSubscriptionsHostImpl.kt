/*
 * Implements the trials host by delegating to three collaborators. Card selection goes to the
 * payment store, and subscription creation and its results go to the create-subscription use case.
 * Subscription events come from the events holder. No state is kept here apart from clearing the
 * shared static sender before each create request.
 */
package com.instacart.client.implementations

import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase
import com.instacart.client.express.containers.ICExpressSubscriptionEvents
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

class ICExpressSubscriptionsHostImpl(
    private val createSubscriptionUseCase: ICCreateSubscriptionUseCase,
    private val paymentStore: ICExpressSelectedPaymentMethodStore,
    private val expressSubscriptionEvents: ICExpressSubscriptionEvents
) : ICExpressUniversalTrialsHost {

    override fun paymentMethodSelected(cardId: String) {
        paymentStore.paymentMethodSelected(cardId)
    }

    /**
     * Despite the name, this returns the use case's subscription request stream, not card id
     * events.
     */
    override fun selectedCreditCardIdEvents(): Observable<UCT<ICExpressSubscriptionResponse>> {
        return createSubscriptionUseCase.subscriptionRequestStream()
    }

    override fun sendCreateSubscriptionRequest(actionData: ICStartExpressSubscriptionData) {
        // The static sender is reset before each request, so nothing set by an earlier request
        // remains for this one.
        ICExpressSubscriptionEvents.sender = null
        createSubscriptionUseCase.sendCreateSubscriptionRequest(actionData)
    }

    override fun expressSubscriptionEvents(): Observable<UCT<ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>> {
        return expressSubscriptionEvents.events()
    }
}
