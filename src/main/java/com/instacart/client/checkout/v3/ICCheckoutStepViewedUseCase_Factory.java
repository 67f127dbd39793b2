/*
 * Builds either an ICCheckoutStepViewedUseCase for classId 0 or an ICProductCategoryItemsFormula
 * for any other id, from one provider, with a new instance on each get() call.
 */
package com.instacart.client.checkout.v3;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.storefront.collections.ICProductCategoryItemsFormula;

import javax.inject.Provider;

public final class ICCheckoutStepViewedUseCase_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider analyticsServiceProvider;

  public ICCheckoutStepViewedUseCase_Factory(
      Provider analyticsServiceProvider, int classId) {
    this.classId = classId;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Object get() {
    // The single provider must yield an ICCheckoutAnalyticsService for id 0 and an ICApolloApi
    // otherwise, or the cast throws ClassCastException.
    switch (classId) {
      case 0:
        return new ICCheckoutStepViewedUseCase((ICCheckoutAnalyticsService) analyticsServiceProvider.get());
      default:
        return new ICProductCategoryItemsFormula((ICApolloApi) analyticsServiceProvider.get());
    }
  }
}
