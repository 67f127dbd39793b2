/*
 * Provides ICReviewActionDelegate instances, each built on demand from the checkout relay and
 * analytics service that the two stored providers return when get runs.
 */
package com.instacart.client.checkout.v3.review;

import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;

import javax.inject.Provider;

public final class ICReviewActionDelegate_Factory implements Provider {
  public final Provider<ICCheckoutV3Relay> relayProvider;

  public final Provider<ICCheckoutAnalyticsService> analyticsServiceProvider;

  public ICReviewActionDelegate_Factory(Provider<ICCheckoutV3Relay> relayProvider,
      Provider<ICCheckoutAnalyticsService> analyticsServiceProvider) {
    this.relayProvider = relayProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Object get() {
    // Every call creates a new delegate. Whether the relay and analytics service are shared across
    // delegates depends on the providers.
    return new ICReviewActionDelegate(relayProvider.get(), analyticsServiceProvider.get());
  }
}
