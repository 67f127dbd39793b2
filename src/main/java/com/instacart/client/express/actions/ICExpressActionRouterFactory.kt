/*
 * Maps express action types to handlers: most go to the caller's ICExpressActionDelegate,
 * membership and subscription requests go to the use cases in ICExpressSubscriptionEvents, and the
 * loyalty-card and promo-code actions go to the optional internal delegate. The handlers are
 * registered on an ICActionRouter.Builder, and the built router is then wrapped so that, when a
 * module is given, each routed action is first reported to container analytics before dispatch.
 * isSupported is answered by the inner router alone.
 */
package com.instacart.client.express.actions

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.express.actions.ICAddLoyaltyCardData
import com.instacart.client.api.express.actions.ICExpressCharitySelectionData
import com.instacart.client.api.express.actions.ICExpressShowBenefitsData
import com.instacart.client.api.express.actions.ICOpenNestedContainerData
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.actions.ICUpdateMembershipData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetActionData
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.express.containers.ICExpressSubscriptionEvents
import com.instacart.library.util.isNotNullOrBlank

/**
 * Holds the two shared services; each buildRouter call yields a separate router bound to the
 * module and delegates passed to it.
 */
class ICExpressActionRouterFactory(
    val subscriptionUseCase: ICExpressSubscriptionEvents,
    val containerAnalytics: ICContainerAnalyticsService,
) {
    /**
     * With a null module, click tracking is skipped and the internal handlers receive null; with a
     * null internal delegate, the loyalty-card and promo-code actions stay registered but their
     * handlers do nothing.
     */
    fun buildRouter(module: ICComputedModule<*>?, delegate: ICExpressActionDelegate, internal: ICInternalExpressActionDelegate? = null): ICActionRouter {
        val parent = ICActionRouter.Builder().apply {
            onData<ICSelectPaymentData>("add_payment_method") {
                delegate.addPaymentMethod(data = it, selectPaymentMethodForExpressUponSuccess = false)
            }

            // cancel_membership and update_subscription both send the same update-membership
            // request with the action's data.
            onData<ICUpdateMembershipData>("cancel_membership") {
                subscriptionUseCase.updateMembershipUseCase.sendUpdateMembershipRequest(it)
            }

            onData<ICSelectPaymentData>("change_payment_method") {
                delegate.selectPaymentMethod(it, null, true)
            }

            onType("close_nested_container") {
                delegate.closeNestedContainer()
            }

            onData<ICStartExpressSubscriptionData>("create_subscription") { action ->
                // Without a card id and outside a free trial, a payment method has to be picked first
                val hasCreditCardId = action.subscriptionParams["credit_card_id"] as? String
                // For example, a credit_card_id that is blank or not a String counts as missing,
                // so a non-trial action opens payment selection; a non-blank id, or any free
                // trial, sends the create request directly.
                if (!hasCreditCardId.isNotNullOrBlank() && !ICStartExpressSubscriptionData.isFreeTrial(action)) {
                    // The subscription params are carried unchanged into the payment selection
                    // data.
                    delegate.selectPaymentMethod(ICSelectPaymentData(null, action.subscriptionParams), null, true)
                } else {
                    subscriptionUseCase.createSubscriptionUseCase.sendCreateSubscriptionRequest(action)
                }
            }

            onType("navigate_to_account_view") {
                delegate.navigateToAccountView()
            }

            onData<ICNavigateToContainerData>("navigate_to_container") {
                delegate.navigateToContainer(it)
            }

            onData<ICExpressPlacementModalActionData>("express_stepwizard_modal") {
                delegate.navigateToPartnershipToolkitConfirmSubscriptionView(it.path)
            }

            onData<ICExpressPlacementModalActionData>("express_confirm_subscription_modal") {
                delegate.navigateToConfirmSubscriptionView(it.path)
            }

            onData<ICExpressPlacementModalActionData>("express_placement_modal") {
                // Unlike the other two modal types, the plain placement modal becomes a generic
                // container navigation that copies the path and tracking fields.
                delegate.navigateToContainer(
                    ICNavigateToContainerData(
                        path = it.path,
                        trackingParams = it.trackingParams,
                        trackingEventNames = it.trackingEventNames,
                    )
                )
            }

            onData<ICExpressUniversalTrialsBottomSheetActionData>("express_placement_modal_sheet") {
                delegate.navigateToExpressModalSheet(it)
            }

            onType("navigate_to_previous_view") {
                delegate.navigateToPreviousView()
            }

            onData<ICOpenNestedContainerData>("navigate_to_nested_container") {
                delegate.openNestedContainer(it)
            }

            onData<ICNavigateToUrlData>("navigate_to_url") {
                delegate.navigateToUrl(it)
            }

            // Both navigate_to_nested_container and open_nested_container lead to the same
            // nested-container handler.
            onData<ICOpenNestedContainerData>("open_nested_container") {
                delegate.openNestedContainer(it)
            }

            onData<ICExpressShowBenefitsData>("show_benefits") {
                delegate.showBenefits(it)
            }

            onType("skip") {
                delegate.skip()
            }

            onData<ICUpdateMembershipData>("update_subscription") {
                subscriptionUseCase.updateMembershipUseCase.sendUpdateMembershipRequest(it)
            }

            onData<ICAddLoyaltyCardData>("show_loyalty_card_modal") {
                internal?.onAddLoyaltyCard(it, module)
            }

            onData<ICExpressCharitySelectionData>("charity_select") {
                delegate.navigateToCharitySelection()
            }

            onData<ICAddPromoCodeData>("show_promo_code_modal") {
                internal?.onAddPromoCode(it, module)
            }
        }.build()

        // The wrapper puts tracking in front of the built router without changing which actions it
        // accepts.
        return object : ICActionRouter {
            override fun isSupported(action: ICAction): Boolean {
                return parent.isSupported(action)
            }

            override fun route(action: ICAction) {
                // Tracking needs a module, so it runs only when one was given, and it runs before
                // dispatch even if the handler then does nothing.
                if (module != null) {
                    containerAnalytics.trackClickAction(module, action)
                }
                parent.route(action)
            }
        }
    }
}
