/*
 * Provider that builds an ICPostActivityStopCleanUp from an analytics service and a server
 * manager. Each is pulled from its own provider whenever get() runs.
 */
package com.instacart.client.core.activities;

import com.instacart.client.api.analytics.ICAnalyticsService;
import com.instacart.library.network.ILServerManager;

import javax.inject.Provider;

public final class ICPostActivityStopCleanUp_Factory implements Provider<ICPostActivityStopCleanUp> {
  public final Provider<ICAnalyticsService> analyticsServiceProvider;

  public final Provider<ILServerManager> serverManagerProvider;

  public ICPostActivityStopCleanUp_Factory(
      Provider<ICAnalyticsService> analyticsServiceProvider,
      Provider<ILServerManager> serverManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.serverManagerProvider = serverManagerProvider;
  }

  @Override
  public ICPostActivityStopCleanUp get() {
    // Nothing is cached here, so two get() calls return two separate cleanup objects.
    return new ICPostActivityStopCleanUp(analyticsServiceProvider.get(), serverManagerProvider.get());
  }
}
