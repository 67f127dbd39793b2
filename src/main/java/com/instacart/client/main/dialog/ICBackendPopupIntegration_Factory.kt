/*
 * Acts as one provider class for several bindings that each take three constructor arguments. The
 * integer id picks which class to build. The three providers are passed positionally into that
 * class's constructor. Their names match only the popup integration branch, so for other ids they
 * hold different types. Each id must be paired with providers of the matching types.
 */
package com.instacart.client.main.dialog

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayUseCase
import com.instacart.client.collections.ICCollectionsRepo
import com.instacart.client.collections.featureditems.ICFeaturedItemsListFormula
import com.instacart.client.collections.featureditems.ICFeaturedItemsListRenderModelGenerator
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase
import com.instacart.client.express.containers.ICExpressSubscriptionEvents
import com.instacart.client.implementations.ICExpressSubscriptionsHostImpl
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.ordersuccess.ICOrderSuccessAnalyticsService
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementApprovalSectionProvider
import com.instacart.client.popup.ICBackendPopupFormula
import com.instacart.client.rate.order.ICOrderRatingSectionProviders
import com.instacart.client.rate.order.rating.ICRatingStepSectionProvider
import com.instacart.client.rate.order.replacements.ICReplacementHeaderStepSectionProvider
import com.instacart.client.rate.order.replacements.ICReplacementRowStepSectionProvider
import javax.inject.Provider

/**
 * Shared factory for several three-argument bindings; [classId] selects which one is built.
 */
class ICBackendPopupIntegration_Factory(
    private val backendPopupFormulaProvider: Provider<*>,
    private val mainRouterProvider: Provider<*>,
    private val effectRelayProvider: Provider<*>,
    private val classId: Int,
) : Provider<Any> {
    /**
     * Builds a fresh object on each call and calls get on all three providers. The casts are not
     * checked against the id, so a provider of the wrong type fails with ClassCastException here,
     * not at construction.
     */
    override fun get(): Any {
        // Any id outside 0 to 4, for example 5 or -1, falls through to the order rating section
        // providers branch.
        return when (classId) {
            0 -> ICBackendPopupIntegration(
                backendPopupFormula = backendPopupFormulaProvider.get() as ICBackendPopupFormula,
                mainRouter = mainRouterProvider.get() as ICMainRouter,
                effectRelay = effectRelayProvider.get() as ICMainEffectRelay
            )
            // For id 1, the provider named for the popup formula must supply the API URL
            // interface. The router-named one must supply the Jackson ObjectMapper.
            1 -> ICGooglePayUseCase(
                backendPopupFormulaProvider.get() as ICApiUrlInterface,
                mainRouterProvider.get() as ObjectMapper,
                effectRelayProvider.get() as ICCheckoutAnalyticsService
            )
            2 -> ICFeaturedItemsListFormula(
                backendPopupFormulaProvider.get() as ICCollectionsRepo,
                mainRouterProvider.get() as ICFeaturedItemsListRenderModelGenerator,
                effectRelayProvider.get() as ICItemCardLayoutFormula
            )
            3 -> ICExpressSubscriptionsHostImpl(
                backendPopupFormulaProvider.get() as ICCreateSubscriptionUseCase,
                mainRouterProvider.get() as ICExpressSelectedPaymentMethodStore,
                effectRelayProvider.get() as ICExpressSubscriptionEvents
            )
            // For id 4, the first provider must yield an Android Context. The other two yield the
            // order success relay and analytics service.
            4 -> ICOrderSuccessReplacementApprovalSectionProvider(
                backendPopupFormulaProvider.get() as Context,
                mainRouterProvider.get() as ICOrderSuccessRelay,
                effectRelayProvider.get() as ICOrderSuccessAnalyticsService
            )
            else -> ICOrderRatingSectionProviders(
                backendPopupFormulaProvider.get() as ICRatingStepSectionProvider,
                mainRouterProvider.get() as ICReplacementRowStepSectionProvider,
                effectRelayProvider.get() as ICReplacementHeaderStepSectionProvider
            )
        }
    }
}
