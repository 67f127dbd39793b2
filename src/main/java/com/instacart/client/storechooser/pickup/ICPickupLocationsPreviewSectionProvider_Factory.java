/*
 * Builds ICPickupLocationsPreviewSectionProvider instances from two Providers, one for
 * ICPickupLocationsPreviewModuleDataService and one for ICContainerAnalyticsService, and resolves
 * both only when get() runs.
 */
package com.instacart.client.storechooser.pickup;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import javax.inject.Provider;

public final class ICPickupLocationsPreviewSectionProvider_Factory implements Provider<ICPickupLocationsPreviewSectionProvider> {
  public final Provider<ICPickupLocationsPreviewModuleDataService> dataServiceProvider;

  public final Provider<ICContainerAnalyticsService> analyticsServiceProvider;

  public ICPickupLocationsPreviewSectionProvider_Factory(
      Provider<ICPickupLocationsPreviewModuleDataService> dataServiceProvider,
      Provider<ICContainerAnalyticsService> analyticsServiceProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ICPickupLocationsPreviewSectionProvider get() {
    // Every get() yields a new section provider. The data service is fetched before the analytics
    // service, and neither result is checked for null here.
    return new ICPickupLocationsPreviewSectionProvider(dataServiceProvider.get(), analyticsServiceProvider.get());
  }
}
