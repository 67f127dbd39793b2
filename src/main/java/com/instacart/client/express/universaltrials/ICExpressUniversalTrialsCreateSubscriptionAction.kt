/*
 * Decides how a start-subscription request goes on: it is sent through the router's subscription
 * host, or turned into select-payment data for the callback.
 */
package com.instacart.client.express.universaltrials

import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.library.util.isNotNullOrBlank

// Creates the subscription right away when a card is set or it is a free trial; otherwise asks for a payment method first.
internal class ICExpressUniversalTrialsCreateSubscriptionAction(
    private val router: ICExpressUniversalTrialsActionRouter,
    private val onSelectPaymentMethod: (ICExpressUniversalTrialsSelectPaymentData) -> Unit
) : (ICStartExpressSubscriptionData) -> Unit {

    override fun invoke(subscription: ICStartExpressSubscriptionData) {
        with(router) {
            // A card id counts only if the param is a String that is not blank. A non-String
            // value, such as a number, falls through to the else branch unless the data is a free
            // trial.
            if ((subscription.subscriptionParams["credit_card_id"] as? String).isNotNullOrBlank() || ICStartExpressSubscriptionData.isFreeTrial(subscription)) {
                subscriptionHost.sendCreateSubscriptionRequest(subscription)
            } else {
                // All params are passed on, and the flag asks for a new subscription once a method
                // is chosen.
                onSelectPaymentMethod(
                    ICExpressUniversalTrialsSelectPaymentData(data = ICSelectPaymentData(null, subscription.subscriptionParams), shouldCreateNewExpressSubscriptionPostSelection = true)
                )
            }
        }
    }
}
