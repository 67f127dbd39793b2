/*
 * Supplies ICCollectionHubFormula instances for injection by gathering fourteen dependencies, each
 * from its own stored provider, and passing them positionally to the formula's constructor. The
 * constructor only records the providers; get is where each of them is asked for a value. So every
 * call resolves all fourteen again and builds a new formula.
 */
package com.instacart.client.collectionhub;

import com.instacart.client.analytics.path.ICPathMetrics;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.cart.ICCartManager;
import com.instacart.client.collectionhub.data.ICCollectionHubDataFormula;
import com.instacart.client.collectionhub.layout.ICCollectionHubLayoutFormula;
import com.instacart.client.collectionhub.onload.ICCollectionHubOnLoadModalFormula;
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubOverviewTabFormula;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModelGenerator;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase;
import com.instacart.client.flashsale.ICFlashSaleRowFormula;
import com.instacart.client.loggedin.ICChangeRetailerFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;

import javax.inject.Provider;

public final class ICCollectionHubFormula_Factory implements Provider {
  public final Provider<ICLoggedInConfigurationFormula> configurationFormulaProvider;

  public final Provider<ICCollectionHubLayoutFormula> collectionHubLayoutFormulaProvider;

  public final Provider<ICCollectionHubDataFormula> collectionHubDataFormulaProvider;

  public final Provider<ICCollectionHubRenderModelGenerator> renderModelGeneratorProvider;

  public final Provider<ICChangeRetailerFormula> changeRetailerFormulaProvider;

  public final Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;

  public final Provider<ICFlashSaleRowFormula> flashSaleRowFormulaProvider;

  /**
   * ICCollectionHubAnalytics lives in this same package, which is why it needs no import, unlike
   * the other dependency types.
   */
  public final Provider<ICCollectionHubAnalytics> hubAnalyticsProvider;

  /**
   * This provider yields the nested ICPathMetrics.Factory type, so the formula is handed an
   * ICPathMetrics.Factory value rather than an ICPathMetrics one.
   */
  public final Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public final Provider<ICCartManager> cartManagerProvider;

  public final Provider<ICCollectionHubOverviewTabFormula> overviewTabFormulaProvider;

  public final Provider<ICCollectionHubOnLoadModalFormula> onLoadModalFormulaProvider;

  public final Provider<ICTrackDismissablePlacementUseCase> trackPlacementUseCaseProvider;

  /**
   * This is the last of the fourteen providers, and get passes its value as the formula's final
   * constructor argument.
   */
  public final Provider<ICResourceLocator> resourceLocatorProvider;

  /**
   * Parameter order here, field order and argument order in get all match. Because the constructor
   * call is positional, any reordering of ICCollectionHubFormula's parameters has to be mirrored
   * in get. Swapping two providers of different types would fail to compile, but two of the same
   * type would not.
   */
  public ICCollectionHubFormula_Factory(
      Provider<ICLoggedInConfigurationFormula> configurationFormulaProvider,
      Provider<ICCollectionHubLayoutFormula> collectionHubLayoutFormulaProvider,
      Provider<ICCollectionHubDataFormula> collectionHubDataFormulaProvider,
      Provider<ICCollectionHubRenderModelGenerator> renderModelGeneratorProvider,
      Provider<ICChangeRetailerFormula> changeRetailerFormulaProvider,
      Provider<ICCartBadgeFormula> cartBadgeFormulaProvider,
      Provider<ICFlashSaleRowFormula> flashSaleRowFormulaProvider,
      Provider<ICCollectionHubAnalytics> hubAnalyticsProvider,
      Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider,
      Provider<ICCartManager> cartManagerProvider,
      Provider<ICCollectionHubOverviewTabFormula> overviewTabFormulaProvider,
      Provider<ICCollectionHubOnLoadModalFormula> onLoadModalFormulaProvider,
      Provider<ICTrackDismissablePlacementUseCase> trackPlacementUseCaseProvider,
      Provider<ICResourceLocator> resourceLocatorProvider) {
    this.configurationFormulaProvider = configurationFormulaProvider;
    this.collectionHubLayoutFormulaProvider = collectionHubLayoutFormulaProvider;
    this.collectionHubDataFormulaProvider = collectionHubDataFormulaProvider;
    this.renderModelGeneratorProvider = renderModelGeneratorProvider;
    this.changeRetailerFormulaProvider = changeRetailerFormulaProvider;
    this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
    this.flashSaleRowFormulaProvider = flashSaleRowFormulaProvider;
    this.hubAnalyticsProvider = hubAnalyticsProvider;
    this.pathMetricsFactoryProvider = pathMetricsFactoryProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.overviewTabFormulaProvider = overviewTabFormulaProvider;
    this.onLoadModalFormulaProvider = onLoadModalFormulaProvider;
    this.trackPlacementUseCaseProvider = trackPlacementUseCaseProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the providers are asked in the listed
    // order. An exception from one stops construction before any later provider is called. Whether
    // the returned dependencies are fresh or shared is decided by each provider, not here.
    return new ICCollectionHubFormula(
        configurationFormulaProvider.get(),
        collectionHubLayoutFormulaProvider.get(),
        collectionHubDataFormulaProvider.get(),
        renderModelGeneratorProvider.get(),
        changeRetailerFormulaProvider.get(),
        cartBadgeFormulaProvider.get(),
        flashSaleRowFormulaProvider.get(),
        hubAnalyticsProvider.get(),
        pathMetricsFactoryProvider.get(),
        cartManagerProvider.get(),
        overviewTabFormulaProvider.get(),
        onLoadModalFormulaProvider.get(),
        trackPlacementUseCaseProvider.get(),
        resourceLocatorProvider.get()
    );
  }
}
