/*
 * Acts on a chosen credit card. It records the card in the selected-payment store and builds form
 * fields from the card id plus the action's parameters. It then either updates the existing
 * subscription or, when asked, creates a new one.
 */
package com.instacart.client.express.containers

import androidx.collection.ArrayMap
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.actions.ICUpdateMembershipData
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData

class ICExpressPostPaymentSelectionUseCase(
    private val updateMembershipUseCase: ICUpdateMembershipUseCase,
    private val createSubscriptionUseCase: ICCreateSubscriptionUseCase,
    private val selectedPaymentMethodStore: ICExpressSelectedPaymentMethodStore
) {
    fun select(creditCardId: String, actionData: ICSelectPaymentData, selectingAfterChoice: Boolean) {
        selectedPaymentMethodStore.paymentMethodSelected(creditCardId)

        val formFields = ArrayMap<String, Any?>()
        formFields["credit_card_id"] = creditCardId
        // These are added after the card id, so a `credit_card_id` entry in `selectPaymentParams`
        // replaces it.
        formFields.putAll(actionData.selectPaymentParams)
        val subscriptionId = actionData.subscriptionId
        // A null, empty or whitespace-only id, such as " ", counts as no subscription.
        if (subscriptionId.isNullOrBlank()) {
            // With no subscription and `selectingAfterChoice` false, only the store update happens
            // and no request is sent.
            if (selectingAfterChoice) {
                createSubscriptionUseCase.sendCreateSubscriptionRequest(
                    ICStartExpressSubscriptionData(
                        params = mapOf("subscription" to formFields)
                    )
                )
            }
        } else {
            updateMembershipUseCase.sendUpdateMembershipRequest(
                ICUpdateMembershipData(subscriptionId, formFields)
            )
        }
    }
}
