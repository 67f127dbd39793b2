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

/**
 * Holds the dependencies used to build storefront placement lists. It only stores them and does no
 * work itself, so every property is public and read by whatever assembles the placements.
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
)
