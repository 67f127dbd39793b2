/*
 * Holds everything the confirm-subscription screen needs to draw itself: optional module data for
 * purchase details, post-subscription, intro and plan selector sections, the chosen plan id,
 * payment state, footer button state and a nested payment render model. It also carries the
 * callbacks the screen invokes on user actions. As a data class, each state change produces a new
 * copy, and equality compares every field; lambdas compare by identity.
 */
package com.instacart.client.confirmsubscription

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.modules.ICExpressPartnershipOfferIntroModuleData
import com.instacart.client.api.express.modules.ICExpressPurchaseModalPaymentDetailsModuleData
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsSelectPaymentData
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * The four module-data fields are nullable, so a section can be absent, and planSelectedId is null
 * until a plan is chosen.
 */
data class ICExpressToolkitConfirmSubscriptionScreenRenderModel(
    val purchaseData: ICExpressPurchaseModalPaymentDetailsModuleData?,
    val postSubscriptionData: ICExpressUniversalTrialsPostSubscriptionModuleData?,
    val introData: ICExpressPartnershipOfferIntroModuleData?,
    val planSelectorData: ICNonMemberAccountPlanSelectorData?,
    val planSelectedId: String?,
    val onBackPressed: () -> Unit,
    val onAddPaymentMethodSelected: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
    val onPurchaseMembershipSelected: () -> Unit,
    val onContinueShoppingPressed: (impressionAction: ICAction) -> Unit,
    val onContinuePressed: (impressionAction: ICAction) -> Unit,
    val onPlanSelected: (id: String) -> Unit,
    val selectedPaymentMethod: UCT<ICV3PaymentMethod>,
    val footerButtonLoadingState: CtaButtonState,
    val paymentRenderModel: ICExpressPaymentRenderModel
) {

    /**
     * This is three-valued rather than a Boolean so a loading footer can be told apart from a
     * plain disabled one.
     */
    enum class CtaButtonState {
        ENABLED, DISABLED, LOADING
    }

    companion object {
        /**
         * Used before real data arrives. Purchase and post-subscription data take their own EMPTY
         * values while intro and plan selector are null. Every callback does nothing, the payment
         * method starts loading and the footer is disabled, so no action can be triggered from
         * this state.
         */
        val EMPTY = ICExpressToolkitConfirmSubscriptionScreenRenderModel(
            purchaseData = ICExpressPurchaseModalPaymentDetailsModuleData.EMPTY,
            postSubscriptionData = ICExpressUniversalTrialsPostSubscriptionModuleData.EMPTY,
            introData = null,
            planSelectorData = null,
            onBackPressed = {},
            onAddPaymentMethodSelected = {},
            onPurchaseMembershipSelected = {},
            onContinueShoppingPressed = {},
            onContinuePressed = {},
            onPlanSelected = {},
            planSelectedId = null,
            selectedPaymentMethod = Type.Loading.UnitType,
            footerButtonLoadingState = CtaButtonState.DISABLED,
            paymentRenderModel = ICExpressPaymentRenderModel.EMPTY
        )
    }
}
