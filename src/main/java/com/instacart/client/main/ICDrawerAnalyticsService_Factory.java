/*
 * Acts as a provider for one of three types, chosen by classId: get() builds a new
 * ICDrawerAnalyticsService for 0, a new ICOrderSatisfactionThumbsAnalytics for 1, and a new
 * ICFeaturedProductsCollectionDataSource for any other value. The single wrapped provider supplies
 * the only constructor argument in every case, and it is queried again on each get() call.
 */
package com.instacart.client.main;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.ordersatisfaction.thumbs.analytics.ICOrderSatisfactionThumbsAnalytics;
import com.instacart.client.storefront.collections.ICFeaturedProductsCollectionDataSource;
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsCollectionFormula;

import javax.inject.Provider;

public final class ICDrawerAnalyticsService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICAnalyticsInterface> analyticsProvider;

  public ICDrawerAnalyticsService_Factory(Provider analyticsProvider,
      int classId) {
    this.classId = classId;
    // All branches store the same provider, so classId only takes effect in get().
    switch (classId) {
      case 1:
        this.analyticsProvider = analyticsProvider;
        break;
      case 2:
        this.analyticsProvider = analyticsProvider;
        break;
      default:
        this.analyticsProvider = analyticsProvider;
        break;
    }
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
      return new ICDrawerAnalyticsService(analyticsProvider.get());
      case 1:
      return new ICOrderSatisfactionThumbsAnalytics(analyticsProvider.get());
      default:
      return new ICFeaturedProductsCollectionDataSource((ICFeaturedProductsCollectionFormula) (Object) analyticsProvider.get());
    }
  }
}
