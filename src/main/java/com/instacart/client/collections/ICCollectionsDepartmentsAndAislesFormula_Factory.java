/*
 * Supplies departments-and-aisles formulas from thirteen stored providers. On each get() it asks
 * every provider for one value and passes the values by position to the formula's constructor.
 * Nothing is cached, so every get() yields a new formula and calls all thirteen providers again;
 * whether those inputs are new or shared depends on each provider.
 */
package com.instacart.client.collections;

import com.instacart.client.analytics.path.ICPathMetrics;
import com.instacart.client.collections.featureditems.ICFeaturedItemsListFormula;
import com.instacart.client.collections.youritems.ICYourItemsFormula;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.flashsale.ICFlashSaleRowFormula;
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator;
import com.instacart.client.layouts.ICLayoutAnalytics;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;

import javax.inject.Provider;

/**
 * Implements raw Provider, so get() returns Object and a caller needs a cast to use the formula.
 */
public final class ICCollectionsDepartmentsAndAislesFormula_Factory implements Provider {
  public final Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public final Provider<ICHeaderSection> headerSectionProvider;

  public final Provider<ICHeroBannerRenderModelGenerator> heroBannerRenderModelGeneratorProvider;

  public final Provider<ICTabNavigationSection> tabNavigationSectionProvider;

  public final Provider<ICCollectionsRepo> collectionsRepoProvider;

  public final Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public final Provider<ICLayoutAnalytics> layoutAnalyticsProvider;

  public final Provider<ICFeaturedItemsListFormula> featuredItemsListFormulaProvider;

  public final Provider<ICSalesItemsListFormula> saleItemsListFormulaProvider;

  public final Provider<ICYourItemsFormula> yourItemsFormulaProvider;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  public final Provider<ICFlashSaleRowFormula> flashSaleRowFormulaProvider;

  public final Provider<ICCollectionItemsFormula> collectionItemsFormulaProvider;

  /**
   * Stores the providers without calling them, so no input is resolved and no null check runs
   * until get().
   */
  public ICCollectionsDepartmentsAndAislesFormula_Factory(
      Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider,
      Provider<ICHeaderSection> headerSectionProvider,
      Provider<ICHeroBannerRenderModelGenerator> heroBannerRenderModelGeneratorProvider,
      Provider<ICTabNavigationSection> tabNavigationSectionProvider,
      Provider<ICCollectionsRepo> collectionsRepoProvider,
      Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider,
      Provider<ICLayoutAnalytics> layoutAnalyticsProvider,
      Provider<ICFeaturedItemsListFormula> featuredItemsListFormulaProvider,
      Provider<ICSalesItemsListFormula> saleItemsListFormulaProvider,
      Provider<ICYourItemsFormula> yourItemsFormulaProvider,
      Provider<ICResourceLocator> resourceLocatorProvider,
      Provider<ICFlashSaleRowFormula> flashSaleRowFormulaProvider,
      Provider<ICCollectionItemsFormula> collectionItemsFormulaProvider) {
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
    this.headerSectionProvider = headerSectionProvider;
    this.heroBannerRenderModelGeneratorProvider = heroBannerRenderModelGeneratorProvider;
    this.tabNavigationSectionProvider = tabNavigationSectionProvider;
    this.collectionsRepoProvider = collectionsRepoProvider;
    this.pathMetricsFactoryProvider = pathMetricsFactoryProvider;
    this.layoutAnalyticsProvider = layoutAnalyticsProvider;
    this.featuredItemsListFormulaProvider = featuredItemsListFormulaProvider;
    this.saleItemsListFormulaProvider = saleItemsListFormulaProvider;
    this.yourItemsFormulaProvider = yourItemsFormulaProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
    this.flashSaleRowFormulaProvider = flashSaleRowFormulaProvider;
    this.collectionItemsFormulaProvider = collectionItemsFormulaProvider;
  }

  @Override
  public Object get() {
    // Providers are called left to right in argument order; if one throws, the objects already
    // obtained are dropped and no formula is returned. Each generic get() result is cast to its
    // declared type here, so a provider passed in the wrong constructor slot fails with a
    // ClassCastException on this line rather than at construction.
    return new ICCollectionsDepartmentsAndAislesFormula(loggedInConfigurationFormulaProvider.get(), headerSectionProvider.get(), heroBannerRenderModelGeneratorProvider.get(), tabNavigationSectionProvider.get(), collectionsRepoProvider.get(), pathMetricsFactoryProvider.get(), layoutAnalyticsProvider.get(), featuredItemsListFormulaProvider.get(), saleItemsListFormulaProvider.get(), yourItemsFormulaProvider.get(), resourceLocatorProvider.get(), flashSaleRowFormulaProvider.get(), collectionItemsFormulaProvider.get());
  }
}
