/*
 * Declares the dependency contracts of the item detail container and builds nothing. Component
 * merges four interfaces into one type. Dependencies lists the objects the enclosing graph must
 * supply, on top of what its three With interfaces require. Each accessor takes no arguments and
 * returns one object, so an implementer only has to hand over instances of these types.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.browse.containers.ICBrowseContainerGridViewFactory
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.ICSubmoduleGridFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.legal.ICAlcoholTermsScreenPresenter
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.itemdetail.ICIdsItemDetailContainerScreen
import com.instacart.client.itemdetail.ICItemDetailCallbacks
import com.instacart.client.itemdetail.ICItemDetailTransitionCache
import com.instacart.client.itemdetail.ICOrderItemUpdateProcessor
import com.instacart.client.itemdetail.model.ICItemCouponViewFactory
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaFactory
import com.instacart.client.itemratings.delegates.ICItemDetailRatingSummaryDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailReviewDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailReviewHeaderDelegateFactory
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemEventManager
import com.instacart.client.items.order.ICOrderItemUpdateService
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.pricing.ICPriceUpdatesRepo
import com.instacart.client.itemvariants.ICItemVariantsFormula
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowDelegateFactory
import com.instacart.client.modules.items.details.ICItemDetailSectionDI
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormulaFactory
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay
import com.instacart.client.ui.delegates.ICTabLayoutAdapterDelegateFactory
import com.instacart.client.ui.disclaimer.ICDisclaimerDelegateFactory

/**
 * Has no members of its own and only groups the two nested interfaces.
 */
class ICItemDetailContainerDI {

    /**
     * An implementation must satisfy the section's Dependencies, both container screens' injectors
     * and the flow's Component at once, so one object can serve all four.
     */
    interface Component :
        ICItemDetailSectionDI.Dependencies,
        ICItemDetailContainerScreen.Injector,
        ICIdsItemDetailContainerScreen.Injector,
        ICItemDetailFlow.Component

    /**
     * Inherits WithContext, WithApi and WithAnalytics, whose members an implementer must provide
     * as well as the accessors below.
     */
    interface Dependencies : WithContext, WithApi, WithAnalytics {
        /**
         * Formulas, factories, use cases and services are all returned as ready instances; no
         * argument selects or configures them.
         */
        fun qualityGuaranteeBannerFormula(): ICQualityGuaranteeFormula
        fun browseContainerGridViewFactory(): ICBrowseContainerGridViewFactory
        fun accessibilityManager(): ICAccessibilityManager
        fun disclaimerDelegateFactory(): ICDisclaimerDelegateFactory
        fun tabLayoutAdapterFactory(): ICTabLayoutAdapterDelegateFactory
        fun alcoholTermPresenter(): ICAlcoholTermsScreenPresenter
        /**
         * Returns ICPathMetrics.Factory rather than an ICPathMetrics instance.
         */
        fun pathMetricsFactory(): ICPathMetrics.Factory
        fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun itemVariantsFormula(): ICItemVariantsFormula
        fun expressOnSubscribeUseCase(): ICExpressOnSubscribeUseCase
        fun itemQuantityHost(): ICItemQuantityHost
        fun itemDetailTransitionCache(): ICItemDetailTransitionCache
        /**
         * Despite its name, this returns the ICItemCartUseCase rather than a quantity.
         */
        fun itemQuantityInCart(): ICItemCartUseCase
        fun moduleDataService(): ICModuleDataService
        /**
         * Returns a factory; the module formula itself is not provided here.
         */
        fun productAttributeModuleFormulaFactory(): ICProductAttributeModuleFormulaFactory
        fun submoduleGridFormula(): ICSubmoduleGridFormula
        fun containerFormula(): ICContainerRxFormula
        /**
         * Both accessors return delegate factories, not delegates.
         */
        fun itemDetailRatingSummaryDelegateFactory(): ICItemDetailRatingSummaryDelegateFactory
        fun itemVariantThumbnailRowDelegateFactory(): ICItemVariantThumbnailRowDelegateFactory
        /**
         * Supplied separately from itemPriceUpdateManager below; they are distinct types.
         */
        fun priceUpdatesRepo(): ICPriceUpdatesRepo
        fun replacementSelectionRelay(): ICReplacementSelectionSavedRelay
        /**
         * Named itemEventEventManager as it stands; it returns ICItemEventManager.
         */
        fun itemEventEventManager(): ICItemEventManager
        fun orderUpdateService(): ICOrderItemUpdateService
        fun itemPriceUpdateManager(): ICItemPriceUpdateManager
        fun requestStore(): ICRequestStore
        fun orderItemUpdateProcessor(): ICOrderItemUpdateProcessor
        /**
         * Named dataDependenciesFirebase, yet typed as ICDataDependenciesUseCase.
         */
        fun dataDependenciesFirebase(): ICDataDependenciesUseCase
        fun generalRowFactory(): ICGeneralRowFactory
        fun resourceLocator(): ICResourceLocator
        fun sendRequestUseCase(): ICSendRequestUseCase
        fun itemReviewHeaderDelegateFactory(): ICItemDetailReviewHeaderDelegateFactory
        fun itemBadgeRendererFactory(): ICBadgeRendererFactory
        fun itemCouponViewFactory(): ICItemCouponViewFactory
        fun itemRatingsReviewsModuleFormulaFactory(): ICItemRatingsReviewsModuleFormulaFactory
        fun itemDetailReviewDelegateFactory(): ICItemDetailReviewDelegateFactory
        /**
         * Returns the flag cache rather than a flag value.
         */
        fun itemDetailIdsFeatureFlag(): ICItemDetailIdsFeatureFlagCache
        /**
         * Like every accessor here, it must be provided for Dependencies to be implemented.
         */
        fun itemDetailCallbacks(): ICItemDetailCallbacks
    }
}
