/*
 * Builds ICCartItemCountAnalyticsIntegration from an analytics service provider and a cart badge
 * config provider, creating a new instance on every get().
 */
package com.instacart.client.cart;

import com.instacart.client.api.analytics.ICAnalyticsService;

import javax.inject.Provider;

public final class ICCartItemCountAnalyticsIntegration_Factory implements Provider {
  public final Provider<ICAnalyticsService> analyticsServiceProvider;

  public final Provider<ICCartBadgeConfigProducer> cartBadgeConfigProducerProvider;

  public ICCartItemCountAnalyticsIntegration_Factory(
      Provider<ICAnalyticsService> analyticsServiceProvider,
      Provider<ICCartBadgeConfigProducer> cartBadgeConfigProducerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.cartBadgeConfigProducerProvider = cartBadgeConfigProducerProvider;
  }

  @Override
  public Object get() {
    // Providers are read in argument order, analytics service first, then the badge config
    // producer.
    return new ICCartItemCountAnalyticsIntegration(analyticsServiceProvider.get(), cartBadgeConfigProducerProvider.get());
  }
}
