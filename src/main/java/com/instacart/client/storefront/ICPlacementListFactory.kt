/*
 * Builds the ordered list of content factories that turn storefront placements into rows. The
 * constructor holds the long-lived formulas, repositories and services. listFactories combines
 * them with per-render inputs: the Formula context, the logged-in configuration bundle, the
 * placement formula output, the banner listeners, the page view id, the router and the path
 * metrics. Values read from the bundle and the placement output are computed once and shared
 * across the factories that need them. Every call creates new factory instances, and nothing is
 * kept between calls.
 */
package com.instacart.client.storefront

import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.dismissableplacement.ICDismissablePlacementKeyFactory
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.recipes.ICRecipeCardCarouselFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.collections.ICItemListFormula
import com.instacart.client.storefront.collections.ICSimpleCardCollectionFormula
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICSecondaryBannerCarouselFormula
import com.instacart.client.storefront.trendingsearches.ICTrendingSearchesFormula
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.content.ICCardListContentFactory
import com.instacart.client.storefront.content.ICItemListContentFactory
import com.instacart.client.storefront.content.ICListContentFactory
import com.instacart.client.storefront.content.banner.ICHeroBannerContentFactory
import com.instacart.client.storefront.content.banner.ICImageOnlyHeroBannerContentFactory
import com.instacart.client.storefront.content.banner.ICLogoWithTextBannerContentFactory
import com.instacart.client.storefront.content.banner.ICSlimTextBannerContentFactory
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerContentFactory
import com.instacart.client.storefront.content.banner.header.ICHeaderBannerContentFactory
import com.instacart.client.storefront.content.banner.richtext.ICRichTextBannerFactory
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula
import com.instacart.client.storefront.content.video.ICVideoCardContentFactory
import com.instacart.formula.FormulaContext
import com.pelvora.lce.UCT

/**
 * Holds the dependencies used to build storefront placement lists, and builds the content
 * factories that turn each placement into rows.
 */
class ICPlacementListFactory(
    val deviceInfo: ICDeviceInfo,
    val itemListFormula: ICItemListFormula,
    val asyncBannerFormula: ICAsyncImageBannerFormula,
    val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator,
    val placementKeyFactory: ICDismissablePlacementKeyFactory,
    val trendingSearchesFormula: ICTrendingSearchesFormula,
    val simpleCardCollectionFormula: ICSimpleCardCollectionFormula,
    val carouselStateFormula: ICCarouselStateFormula,
    val recipeBoxFormula: ICRecipeBoxFormula,
    val recipeCardCarouselFormula: ICRecipeCardCarouselFormula,
    val bannerCarouselFormula: ICSecondaryBannerCarouselFormula,
    val recipeCardRepo: ICRecipeCardsRepo,
    val analyticsService: ICAnalyticsInterface,
    val placementTrackingFormula: ICPlacementTrackingFormula,
) {

    /**
     * One factory per placement kind, in the order of the placement fragments. Each returns null
     * for a placement it does not handle, so the caller takes the first non-null result.
     */
    internal fun listFactories(
        actionRouterFactory: ICActionRouterFactory,
        context: FormulaContext<ICStorefrontFormula.Input, ICStorefrontFormula.State>,
        input: ICStorefrontFormula.Input,
        state: ICStorefrontFormula.State,
        config: ICLoggedInAppConfiguration,
        placementResult: ICStorefrontPlacementFormula.Output,
        bannerListeners: ICStorefrontBannerInteractor.Listeners,
        pageViewId: String,
        router: ICStorefrontRouter,
        pathMetrics: ICPathMetrics,
        bannersDataEvent: UCT<ICStorefrontBannersDataFormula.Output>
    ): List<ICListContentFactory> {
        // The bundle is read once so that every factory below sees the same cache key, retailer
        // and postal code for this render. The retailer id and slug come from it directly at the
        // item list call.
        val bundle = config.bundle
        // The same cache key goes to the async-image banner, item list and card list factories.
        // Splitting it would let those rows key their cached data differently within one page.
        val cacheKey = bundle.cacheKey
        // The token is read through unsafeValue() once, before any factory is built. That one
        // value is shared by the async-image banner, item list and card list factories.
        val retailerInventorySessionToken = bundle.retailerInventorySessionToken.unsafeValue()
        // The safe cast gives an item id only when the params are
        // ICStorefrontParams.CollectionHub. Any other params type, such as a regular storefront,
        // yields null. Only the item list factory receives this id.
        val collectionHubItemId = (input.params as? ICStorefrontParams.CollectionHub)?.itemId
        // The list order decides which factory wins when two could handle the same placement, so
        // insert new factories with that in mind. Context and placementTrackingFormula go to all
        // ten factories. Every banner-style factory except the async-image one takes
        // bannerListeners.onBannerViewed, and the card list factory takes the whole listener set.
        // A null postal code becomes an empty string. Image loads in item rows report to
        // pathMetrics through a bound method reference.
        return listOf(
            ICSlimTextBannerContentFactory(
                actionRouterFactory,
                context,
                placementTrackingFormula,
                bannerListeners.onBannerViewed
            ),
            ICAsyncImageBannerContentFactory(
                cacheKey,
                pageViewId,
                retailerInventorySessionToken,
                context,
                placementTrackingFormula,
                asyncBannerFormula,
                router,
                heroBannerRenderModelGenerator
            ),
            ICHeaderBannerContentFactory(
                context,
                placementTrackingFormula,
                bannerListeners.onBannerViewed
            ),
            ICHeroBannerContentFactory(
                actionRouterFactory,
                deviceInfo,
                bannerListeners.onBannerDismissed,
                bannerListeners.onBannerViewed,
                bannerListeners.onBannerEngaged,
                context,
                placementTrackingFormula
            ),
            ICRichTextBannerFactory(
                actionRouterFactory,
                context,
                placementTrackingFormula,
                bannerListeners.onBannerViewed
            ),
            ICVideoCardContentFactory(
                router,
                context,
                placementTrackingFormula,
                bannerListeners.onBannerViewed,
                bannerListeners.onBannerEngaged
            ),
            // Handles the item list, grid list and double-decker list fragments.
            ICItemListContentFactory(
                actionRouterFactory = actionRouterFactory,
                cacheKey = cacheKey,
                pageViewId = pageViewId,
                context = context,
                itemListFormula = itemListFormula,
                retailerInventorySessionToken = retailerInventorySessionToken,
                retailerSlug = bundle.currentSlug,
                retailerId = bundle.currentRetailerId,
                postalCode = bundle.currentPostalCode?.code ?: "",
                collectionHubItemId = collectionHubItemId,
                headerArrowLayoutVariant = placementResult.headerArrowLayoutVariant,
                layoutTrackingParams = placementResult.layoutTrackingParams,
                router = router,
                quantityTypeToggleAllowed = config.isItemQuantityTypeToggleAllowed(),
                itemCardConfig = placementResult.itemCardConfig,
                onImageLoaded = pathMetrics::onItemImageLoaded,
                placementTrackingFormula = placementTrackingFormula
            ),
            ICCardListContentFactory(
                actionRouterFactory = actionRouterFactory,
                cacheKey = cacheKey,
                retailerId = bundle.currentRetailerId,
                pageViewId = pageViewId,
                retailerInventorySessionToken = retailerInventorySessionToken,
                headerArrowLayoutVariant = placementResult.headerArrowLayoutVariant,
                context = context,
                router = router,
                trendingSearchesFormula = trendingSearchesFormula,
                simpleCardCollectionFormula = simpleCardCollectionFormula,
                carouselStateFormula = carouselStateFormula,
                recipeBoxFormula = recipeBoxFormula,
                recipeCardCarouselFormula = recipeCardCarouselFormula,
                recipeCardRepo = recipeCardRepo,
                bannerCarouselFormula = bannerCarouselFormula,
                bannerCarouselDataEvent = bannersDataEvent,
                analyticsService = analyticsService,
                placementTrackingFormula = placementTrackingFormula,
                bannerListeners = bannerListeners
            ),
            ICImageOnlyHeroBannerContentFactory(
                actionRouterFactory,
                context,
                placementTrackingFormula,
                bannerListeners.onBannerViewed,
                bannerListeners.onBannerEngaged
            ),
            ICLogoWithTextBannerContentFactory(
                actionRouterFactory,
                context,
                placementTrackingFormula,
                bannerListeners.onBannerViewed,
                bannerListeners.onBannerEngaged
            )
        )
    }
}
