/*
 * Builds ICCartDrawerAnalyticsService from a container analytics service provider and a cart
 * service provider, creating a new instance on each get().
 */
package com.instacart.client.cart;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import javax.inject.Provider;

public final class ICCartDrawerAnalyticsService_Factory implements Provider {
  public final Provider<ICContainerAnalyticsService> analyticsServiceProvider;

  public final Provider<ICCartService> cartServiceProvider;

  public ICCartDrawerAnalyticsService_Factory(
      Provider<ICContainerAnalyticsService> analyticsServiceProvider,
      Provider<ICCartService> cartServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public Object get() {
    // Whether the two arguments are shared instances depends on the providers passed in; this
    // class itself caches nothing.
    return new ICCartDrawerAnalyticsService(analyticsServiceProvider.get(), cartServiceProvider.get());
  }
}
