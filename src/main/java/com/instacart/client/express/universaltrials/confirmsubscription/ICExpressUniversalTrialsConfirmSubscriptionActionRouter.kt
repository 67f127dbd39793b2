package com.instacart.client.express.universaltrials.confirmsubscription

import com.instacart.client.actions.ICActionRouter

import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsSelectPaymentData
import com.instacart.library.util.isNotNullOrBlank

class ICExpressUniversalTrialsConfirmSubscriptionActionRouter(
    val subscriptionHost: ICExpressUniversalTrialsHost
) {
    /**
     * Routes the start-subscription action; a payment method is asked for first when it lacks one.
     */
    fun create(onSelectPaymentMethod: (ICExpressUniversalTrialsSelectPaymentData) -> Unit): ICActionRouter =
        ICActionRouter.Builder()
            .onData<ICStartExpressSubscriptionData>("create_subscription") { data ->
                createSubscription(data, onSelectPaymentMethod)
            }
            .build()

    // Without a card id and outside a free trial, a payment method has to be picked first.
    private fun createSubscription(
        data: ICStartExpressSubscriptionData,
        onSelectPaymentMethod: (ICExpressUniversalTrialsSelectPaymentData) -> Unit
    ) {
        // A card id that is not a String, or is empty or blank, counts as absent. A free trial
        // goes straight to the request even without a card.
        if ((data.subscriptionParams["credit_card_id"] as? String).isNotNullOrBlank() || ICStartExpressSubscriptionData.isFreeTrial(data)) {
            subscriptionHost.sendCreateSubscriptionRequest(data)
        } else {
            // The original subscription params travel with the selection request so they can be
            // resent once a method is chosen.
            onSelectPaymentMethod(ICExpressUniversalTrialsSelectPaymentData(ICSelectPaymentData(null, data.subscriptionParams), null, true))
        }
    }
}
