/*
 * Builds either an ICAutosuggestFormula (classId 0) or an ICPlacementListFactory (any other
 * classId) from the same fourteen stored providers. On each get() every provider is read once, in
 * field order, and its value is cast to the type the chosen branch needs at that position. The
 * field names describe only the classId 0 case; in the other branch each field carries a different
 * dependency. Every call constructs a new object, and nothing is cached between calls.
 */
package com.instacart.client.autosuggest;

import com.instacart.client.ICDeviceInfo;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.autosuggest.analytics.ICAutosuggestAnalytics;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.dismissableplacement.ICDismissablePlacementKeyFactory;
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo;
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo;
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.recipes.ICRecipeCardCarouselFormula;
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula;
import com.instacart.client.recipes.repo.ICRecipeCardsRepo;
import com.instacart.client.storefront.ICPlacementListFactory;
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula;
import com.instacart.client.storefront.collections.ICItemListFormula;
import com.instacart.client.storefront.collections.ICSimpleCardCollectionFormula;
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula;
import com.instacart.client.storefront.content.banner.secondarycarousel.ICSecondaryBannerCarouselFormula;
import com.instacart.client.storefront.trendingsearches.ICTrendingSearchesFormula;
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula;

import javax.inject.Provider;

public final class ICAutosuggestFormula_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * With classId 0 this supplies ICAutosuggestAnalytics; otherwise it supplies ICDeviceInfo.
   */
  public final Provider analyticsProvider;

  /**
   * With classId 0 this supplies ICAutosuggestionsStream; otherwise it supplies ICItemListFormula.
   */
  public final Provider autosuggestionsStreamProvider;

  /**
   * With classId 0 this supplies ICAutosuggestInitialTermsUseCase; otherwise it supplies
   * ICAsyncImageBannerFormula.
   */
  public final Provider initialTermsUseCaseProvider;

  /**
   * With classId 0 this supplies ICCrossRetailerAutosuggestInitialTermsUseCase; otherwise it
   * supplies ICHeroBannerRenderModelGenerator.
   */
  public final Provider crossRetailerInitialTermsUseCaseProvider;

  /**
   * With classId 0 this supplies ICCrossRetailerSearchAutosuggestionsStream; otherwise it supplies
   * ICDismissablePlacementKeyFactory.
   */
  public final Provider crossRetailerSearchStreamProvider;

  /**
   * With classId 0 this supplies ICAvailableRetailerServicesRepo; otherwise it supplies
   * ICTrendingSearchesFormula.
   */
  public final Provider servicesRepoProvider;

  /**
   * With classId 0 this supplies ICAutosuggestConversionStore; otherwise it supplies
   * ICSimpleCardCollectionFormula.
   */
  public final Provider conversionStoreProvider;

  /**
   * With classId 0 this supplies ICAutoSuggestLayoutFormula; otherwise it supplies
   * ICCarouselStateFormula.
   */
  public final Provider layoutFormulaProvider;

  /**
   * With classId 0 this supplies ICLoggedInConfigurationFormula; otherwise it supplies
   * ICRecipeBoxFormula.
   */
  public final Provider configurationFormulaProvider;

  /**
   * With classId 0 this supplies ICCartBadgeFormula; otherwise it supplies
   * ICRecipeCardCarouselFormula.
   */
  public final Provider cartBadgeFormulaProvider;

  /**
   * With classId 0 this supplies ICAutosuggestHelpers; otherwise it supplies
   * ICSecondaryBannerCarouselFormula.
   */
  public final Provider helpersProvider;

  /**
   * With classId 0 this supplies ICResourceLocator; otherwise it supplies ICRecipeCardsRepo.
   */
  public final Provider resourceLocatorProvider;

  /**
   * With classId 0 this supplies ICRetailerInventorySessionRepo; otherwise it supplies
   * ICAnalyticsInterface.
   */
  public final Provider retailerInventorySessionRepoProvider;

  /**
   * With classId 0 this supplies ICAutosuggestImageFactory; otherwise it supplies
   * ICPlacementTrackingFormula.
   */
  public final Provider imageFactoryProvider;

  /**
   * classId comes last, and the providers are raw types, so handing a provider to the wrong
   * position still compiles; the mismatch shows up only as a ClassCastException when get() casts
   * its value.
   */
  public ICAutosuggestFormula_Factory(Provider analyticsProvider,
      Provider autosuggestionsStreamProvider,
      Provider initialTermsUseCaseProvider,
      Provider crossRetailerInitialTermsUseCaseProvider,
      Provider crossRetailerSearchStreamProvider,
      Provider servicesRepoProvider,
      Provider conversionStoreProvider,
      Provider layoutFormulaProvider,
      Provider configurationFormulaProvider,
      Provider cartBadgeFormulaProvider,
      Provider helpersProvider,
      Provider resourceLocatorProvider,
      Provider retailerInventorySessionRepoProvider,
      Provider imageFactoryProvider,
      int classId) {
    this.classId = classId;
    this.analyticsProvider = analyticsProvider;
    this.autosuggestionsStreamProvider = autosuggestionsStreamProvider;
    this.initialTermsUseCaseProvider = initialTermsUseCaseProvider;
    this.crossRetailerInitialTermsUseCaseProvider = crossRetailerInitialTermsUseCaseProvider;
    this.crossRetailerSearchStreamProvider = crossRetailerSearchStreamProvider;
    this.servicesRepoProvider = servicesRepoProvider;
    this.conversionStoreProvider = conversionStoreProvider;
    this.layoutFormulaProvider = layoutFormulaProvider;
    this.configurationFormulaProvider = configurationFormulaProvider;
    this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
    this.helpersProvider = helpersProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
    this.retailerInventorySessionRepoProvider = retailerInventorySessionRepoProvider;
    this.imageFactoryProvider = imageFactoryProvider;
  }

  @Override
  public Object get() {
    // Only 0 selects the autosuggest formula; every other classId, including negative ones, falls
    // into the placement-list branch.
    switch (classId) {
      case 0: {
        ICAutosuggestAnalytics analytics = (ICAutosuggestAnalytics) analyticsProvider.get();
        ICAutosuggestionsStream autosuggestionsStream =
            (ICAutosuggestionsStream) autosuggestionsStreamProvider.get();
        ICAutosuggestInitialTermsUseCase initialTermsUseCase =
            (ICAutosuggestInitialTermsUseCase) initialTermsUseCaseProvider.get();
        ICCrossRetailerAutosuggestInitialTermsUseCase crossRetailerInitialTermsUseCase =
            (ICCrossRetailerAutosuggestInitialTermsUseCase) crossRetailerInitialTermsUseCaseProvider.get();
        ICCrossRetailerSearchAutosuggestionsStream crossRetailerSearchStream =
            (ICCrossRetailerSearchAutosuggestionsStream) crossRetailerSearchStreamProvider.get();
        ICAvailableRetailerServicesRepo servicesRepo =
            (ICAvailableRetailerServicesRepo) servicesRepoProvider.get();
        ICAutosuggestConversionStore conversionStore =
            (ICAutosuggestConversionStore) conversionStoreProvider.get();
        ICAutoSuggestLayoutFormula layoutFormula =
            (ICAutoSuggestLayoutFormula) layoutFormulaProvider.get();
        ICLoggedInConfigurationFormula configurationFormula =
            (ICLoggedInConfigurationFormula) configurationFormulaProvider.get();
        ICCartBadgeFormula cartBadgeFormula = (ICCartBadgeFormula) cartBadgeFormulaProvider.get();
        ICAutosuggestHelpers helpers = (ICAutosuggestHelpers) helpersProvider.get();
        ICResourceLocator resourceLocator = (ICResourceLocator) resourceLocatorProvider.get();
        ICRetailerInventorySessionRepo retailerInventorySessionRepo =
            (ICRetailerInventorySessionRepo) retailerInventorySessionRepoProvider.get();
        ICAutosuggestImageFactory imageFactory = (ICAutosuggestImageFactory) imageFactoryProvider.get();
        // The fourteen values are passed in the same order the providers were read, so moving a
        // field or a local changes which argument each dependency fills.
        return new ICAutosuggestFormula(analytics, autosuggestionsStream, initialTermsUseCase,
            crossRetailerInitialTermsUseCase, crossRetailerSearchStream, servicesRepo, conversionStore,
            layoutFormula, configurationFormula, cartBadgeFormula, helpers, resourceLocator,
            retailerInventorySessionRepo, imageFactory);
      }
      default: {
        // The first provider yields device info here rather than analytics, and each later
        // provider likewise holds the placement-list dependency for its position, as listed on the
        // fields.
        ICDeviceInfo deviceInfo = (ICDeviceInfo) analyticsProvider.get();
        ICItemListFormula itemListFormula = (ICItemListFormula) autosuggestionsStreamProvider.get();
        ICAsyncImageBannerFormula asyncImageBannerFormula =
            (ICAsyncImageBannerFormula) initialTermsUseCaseProvider.get();
        ICHeroBannerRenderModelGenerator heroBannerRenderModelGenerator =
            (ICHeroBannerRenderModelGenerator) crossRetailerInitialTermsUseCaseProvider.get();
        ICDismissablePlacementKeyFactory dismissablePlacementKeyFactory =
            (ICDismissablePlacementKeyFactory) crossRetailerSearchStreamProvider.get();
        ICTrendingSearchesFormula trendingSearchesFormula =
            (ICTrendingSearchesFormula) servicesRepoProvider.get();
        ICSimpleCardCollectionFormula simpleCardCollectionFormula =
            (ICSimpleCardCollectionFormula) conversionStoreProvider.get();
        ICCarouselStateFormula carouselStateFormula =
            (ICCarouselStateFormula) layoutFormulaProvider.get();
        ICRecipeBoxFormula recipeBoxFormula = (ICRecipeBoxFormula) configurationFormulaProvider.get();
        ICRecipeCardCarouselFormula recipeCardCarouselFormula =
            (ICRecipeCardCarouselFormula) cartBadgeFormulaProvider.get();
        ICSecondaryBannerCarouselFormula secondaryBannerCarouselFormula =
            (ICSecondaryBannerCarouselFormula) helpersProvider.get();
        ICRecipeCardsRepo recipeCardsRepo = (ICRecipeCardsRepo) resourceLocatorProvider.get();
        ICAnalyticsInterface analyticsInterface =
            (ICAnalyticsInterface) retailerInventorySessionRepoProvider.get();
        ICPlacementTrackingFormula placementTrackingFormula =
            (ICPlacementTrackingFormula) imageFactoryProvider.get();
        return new ICPlacementListFactory(deviceInfo, itemListFormula, asyncImageBannerFormula,
            heroBannerRenderModelGenerator, dismissablePlacementKeyFactory, trendingSearchesFormula,
            simpleCardCollectionFormula, carouselStateFormula, recipeBoxFormula,
            recipeCardCarouselFormula, secondaryBannerCarouselFormula, recipeCardsRepo,
            analyticsInterface, placementTrackingFormula);
      }
    }
  }
}
