/*
 * Supplies ICItemAnalyticsFactory objects for dependency injection. It keeps providers for the
 * cart service and the user bundle manager. Each get call resolves both, in that order, and
 * constructs a new ICItemAnalyticsFactory through newInstance.
 */
package com.instacart.client.api.analytics;

import com.instacart.client.cart.ICCartService;
import com.instacart.client.core.user.ICUserBundleManager;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICItemAnalyticsFactory}.
 */
public final class ICItemAnalyticsFactory_Factory implements Provider {
  private final Provider<ICCartService> cartServiceProvider;

  private final Provider<ICUserBundleManager> userBundleManagerProvider;

  /**
   * Only stores the providers, so neither the cart service nor the user bundle manager is obtained
   * when this factory is built.
   */
  public ICItemAnalyticsFactory_Factory(Provider<ICCartService> cartServiceProvider,
      Provider<ICUserBundleManager> userBundleManagerProvider) {
    this.cartServiceProvider = cartServiceProvider;
    this.userBundleManagerProvider = userBundleManagerProvider;
  }

  @Override
  public ICItemAnalyticsFactory get() {
    return newInstance(cartServiceProvider.get(), userBundleManagerProvider.get());
  }

  public static ICItemAnalyticsFactory_Factory create(Provider<ICCartService> cartServiceProvider,
      Provider<ICUserBundleManager> userBundleManagerProvider) {
    return new ICItemAnalyticsFactory_Factory(cartServiceProvider, userBundleManagerProvider);
  }

  /**
   * Direct construction path for callers already holding both services.
   */
  public static ICItemAnalyticsFactory newInstance(ICCartService cartService,
      ICUserBundleManager userBundleManager) {
    return new ICItemAnalyticsFactory(cartService, userBundleManager);
  }
}
