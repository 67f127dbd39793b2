/*
 * Builds a new ICCardControllerFactory on every get() call, pulling one value from each of its two
 * providers. Nothing is cached here, so whether instances are shared depends on those providers.
 */
package com.instacart.client.modules.cards;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.containers.ICModuleActionRouterFactory;

import javax.inject.Provider;

public final class ICCardControllerFactory_Factory implements Provider<ICCardControllerFactory> {
  public final Provider<ICModuleActionRouterFactory> actionHandlerFactoryProvider;

  public final Provider<ICAnalyticsInterface> analyticsServiceProvider;

  public ICCardControllerFactory_Factory(
      Provider<ICModuleActionRouterFactory> actionHandlerFactoryProvider,
      Provider<ICAnalyticsInterface> analyticsServiceProvider) {
    this.actionHandlerFactoryProvider = actionHandlerFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ICCardControllerFactory get() {
    // Arguments are requested in constructor order: the action router factory first, then
    // analytics.
    return new ICCardControllerFactory(actionHandlerFactoryProvider.get(), analyticsServiceProvider.get());
  }
}
