/*
 * A Provider that builds one of three types from the same three providers, depending on classId.
 * Every get call asks each provider for a value, in field order, and passes the three values
 * positionally to the chosen constructor. So the meaning of each provider slot changes with
 * classId: the first slot is a main-thread executor for case 0, an analytics interface for case 1
 * and a recipe box formula otherwise.
 */
package com.instacart.client.items.pricing;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.core.ICMainThreadExecutor;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.performance.ICAppPerformanceAnalyticsService;
import com.instacart.client.performance.ICAppPerformanceTrackingStore;
import com.instacart.client.performance.ICPerformanceTrackingSampler;
import com.instacart.client.recipes.collection.fixed.ICFixedRecipeContentFormula;
import com.instacart.client.recipes.collection.fixed.ICSpotlightRecipeDataFormula;
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ICPricingService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as; the providers'
  // actual element types depend on it.
  public final int classId;

  // The declared generic types describe the classId 0 case only, and the other cases cast the same
  // values to unrelated types.
  public final Provider<ICMainThreadExecutor> mainThreadExecutorProvider;

  public final Provider<ICPricingApiService> apiServiceProvider;

  public final Provider<ICPriceEventHelper> pricingHelperProvider;

  // The constructor's parameter order sets which provider feeds which constructor argument in
  // every case, so swapping two providers here changes all three products.
  public ICPricingService_Factory(Provider mainThreadExecutorProvider,
      Provider apiServiceProvider,
      Provider pricingHelperProvider, int classId) {
    this.classId = classId;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pricingHelperProvider = pricingHelperProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        // Case 0 passes the executor, the API service and the price event helper with no casts.
        return new ICPricingService(mainThreadExecutorProvider.get(), apiServiceProvider.get(),
            pricingHelperProvider.get());
      case 1:
        // Each argument is cast through Object to the type ICAppPerformanceAnalyticsService
        // expects, so a provider of the wrong type fails with ClassCastException when get is
        // called.
        return new ICAppPerformanceAnalyticsService(
            (ICAnalyticsInterface) (Object) mainThreadExecutorProvider.get(),
            (ICAppPerformanceTrackingStore) (Object) apiServiceProvider.get(),
            (ICPerformanceTrackingSampler) (Object) pricingHelperProvider.get());
      // Any classId other than 0 or 1 builds an ICFixedRecipeContentFormula.
      default:
        return new ICFixedRecipeContentFormula(
            (ICRecipeBoxFormula) (Object) mainThreadExecutorProvider.get(),
            (ICResourceLocator) (Object) apiServiceProvider.get(),
            (ICSpotlightRecipeDataFormula) (Object) pricingHelperProvider.get());
    }
  }
}
