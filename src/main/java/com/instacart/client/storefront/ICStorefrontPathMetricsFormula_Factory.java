/*
 * Produces ICStorefrontPathMetricsFormula objects, each built around an ICPathMetrics.Factory
 * obtained from the stored Provider.
 */
package com.instacart.client.storefront;

import com.instacart.client.analytics.path.ICPathMetrics;

import javax.inject.Provider;

public final class ICStorefrontPathMetricsFormula_Factory implements Provider<ICStorefrontPathMetricsFormula> {
  public final Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public ICStorefrontPathMetricsFormula_Factory(
      Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider) {
    this.pathMetricsFactoryProvider = pathMetricsFactoryProvider;
  }

  @Override
  public ICStorefrontPathMetricsFormula get() {
    // Nothing is cached here. Each call makes a new formula and asks the Provider for the factory
    // again.
    return new ICStorefrontPathMetricsFormula(pathMetricsFactoryProvider.get());
  }
}
