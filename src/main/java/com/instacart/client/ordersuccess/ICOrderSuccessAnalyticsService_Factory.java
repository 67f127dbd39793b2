/*
 * Builds an ICOrderSuccessAnalyticsService from two injected providers, asking the container
 * analytics provider and the V3 analytics tracker provider for their values at each get() call, so
 * every call yields a new service object.
 */
package com.instacart.client.ordersuccess;

import com.instacart.client.analytics.ICV3AnalyticsTracker;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import javax.inject.Provider;

public final class ICOrderSuccessAnalyticsService_Factory implements Provider {
  public final Provider<ICContainerAnalyticsService> containerAnalyticsTrackerProvider;

  public final Provider<ICV3AnalyticsTracker> analyticsTrackerProvider;

  public ICOrderSuccessAnalyticsService_Factory(
      Provider<ICContainerAnalyticsService> containerAnalyticsTrackerProvider,
      Provider<ICV3AnalyticsTracker> analyticsTrackerProvider) {
    this.containerAnalyticsTrackerProvider = containerAnalyticsTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the container analytics provider is always asked
    // before the tracker provider. Whether the two dependencies are shared between services
    // depends on how those providers are bound.
    return new ICOrderSuccessAnalyticsService(containerAnalyticsTrackerProvider.get(), analyticsTrackerProvider.get());
  }
}
