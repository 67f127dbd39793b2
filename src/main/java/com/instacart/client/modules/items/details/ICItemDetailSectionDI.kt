/*
 * Declares the dependency contract for the item detail section. Dependencies lists the services
 * the section must get from outside. Builder takes the values supplied when a component is
 * created, and Component exposes the formulas built from both. Several builder inputs match
 * constructor types shown elsewhere: the selected quantity stream, the price update flag and the
 * item feature flags. ICItemDetailPriceRowProvider and its RowFactory take these, alongside the
 * price row factories and the price update manager listed under Dependencies.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containers.ICSubmoduleGridFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.di.shared.ICSubcomponentBuilder
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactory
import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactoryIds
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaFactory
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.pricing.ICPriceUpdatesRepo
import com.instacart.client.itemvariants.ICItemVariantsFormula
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.items.details.tabs.ICItemDetailTabModuleFormula
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import io.reactivex.rxjava3.core.Observable

interface ICItemDetailSectionDI {
    /**
     * Extends WithContext, so whoever supplies these services must also meet that interface. Each
     * function here hands over one service.
     */
    interface Dependencies : WithContext {
        fun resourceLocator(): ICResourceLocator
        fun analyticsService(): ICAnalyticsInterface
        fun containerAnalytics(): ICContainerAnalyticsService
        fun itemVariantsFormula(): ICItemVariantsFormula
        fun submoduleGridFormula(): ICSubmoduleGridFormula
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun itemCarouselFactory(): ICItemCarouselFactory
        /**
         * This returns a non-null manager, while the price row provider accepts a nullable one.
         * The provider only dereferences it when price updates are enabled.
         */
        fun itemPriceUpdateManager(): ICItemPriceUpdateManager
        fun priceRowFactory(): ICItemV3DetailPriceRowFactory
        fun priceRowFactoryIds(): ICItemV3DetailPriceRowFactoryIds
        fun priceUpdatesRepo(): ICPriceUpdatesRepo
        fun expressOnSubscribeUseCase(): ICExpressOnSubscribeUseCase
        fun generalRowFactory(): ICGeneralRowFactory
        fun itemRatingsReviewsModuleFormulaFactory(): ICItemRatingsReviewsModuleFormulaFactory
        fun qualityGuaranteeBannerFormula(): ICQualityGuaranteeFormula
    }

    /**
     * Exposes the formulas the section uses. The ratings and reviews factory is listed both here
     * and in Dependencies, so the component passes on an object it receives from outside.
     */
    interface Component {
        fun itemDetailFormula(): ICItemDetailFormula
        fun itemRatingsReviewsModuleFormulaFactory(): ICItemRatingsReviewsModuleFormulaFactory
        fun itemDetailRatingDescriptionModuleFormula(): ICItemDetailRatingDescriptionModuleFormula
        fun itemDetailTabModuleFormula(): ICItemDetailTabModuleFormula

        /**
         * Each setter takes one value and returns the Builder, so the calls can be chained before
         * the build step inherited from ICSubcomponentBuilder.
         */
        interface Builder : ICSubcomponentBuilder<Component> {
            fun actionRouter(actionRouter: ICActionRouter): Builder
            fun carouselRouter(carouselRouter: ICItemDetailImageCarouselSectionProvider.Router): Builder
            fun itemDetailsRouter(itemDetailsRouter: ICItemDetailFormula.Router): Builder
            fun carouselVisibilityEvents(carouselVisibilityEvents: Observable<ICItemDetailImageCarousel.VisibilityEvent>): Builder
            /**
             * This stream is not filtered by item. Any consumer that maps it to quantity types, as
             * the price row provider does, reacts to every event it carries.
             */
            fun selectedQuantityEvents(selectedQuantityEvents: Observable<ICSelectedQuantityEvent>): Builder
            fun productAttributeModuleFormula(productAttributeModuleFormula: ICProductAttributeModuleFormula): Builder
            fun moduleCaches(moduleCaches: ICModuleCaches): Builder
            fun itemFeatureFlags(itemFeatureFlags: ICItemFeatureFlags): Builder
            /**
             * This flag chooses whether price rows follow live pricing events or show only the
             * item's own price.
             */
            fun priceUpdateFlag(priceUpdateFlag: ICArePriceUpdatesEnabledFlag): Builder
            fun imageCarouselPlaceholder(imageCarouselPlaceholder: ICImageCarouselPlaceholder): Builder
        }
    }
}
