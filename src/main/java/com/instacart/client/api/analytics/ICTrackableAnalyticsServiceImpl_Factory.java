/*
 * Supplies ICTrackableAnalyticsServiceImpl objects for dependency injection. Each get call
 * resolves an ICAnalyticsInterface from the stored provider and passes it to a new
 * ICTrackableAnalyticsServiceImpl via newInstance.
 */
package com.instacart.client.api.analytics;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICTrackableAnalyticsServiceImpl}.
 */
public final class ICTrackableAnalyticsServiceImpl_Factory implements Provider {
  /**
   * Typed as the ICAnalyticsInterface abstraction rather than a concrete class, so whichever
   * implementation the provider returns is the one handed to the new service.
   */
  private final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  public ICTrackableAnalyticsServiceImpl_Factory(
      Provider<ICAnalyticsInterface> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ICTrackableAnalyticsServiceImpl get() {
    return newInstance(analyticsServiceProvider.get());
  }

  public static ICTrackableAnalyticsServiceImpl_Factory create(
      Provider<ICAnalyticsInterface> analyticsServiceProvider) {
    return new ICTrackableAnalyticsServiceImpl_Factory(analyticsServiceProvider);
  }

  public static ICTrackableAnalyticsServiceImpl newInstance(
      ICAnalyticsInterface analyticsService) {
    return new ICTrackableAnalyticsServiceImpl(analyticsService);
  }
}
