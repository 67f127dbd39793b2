/*
 * Builds a new ICCartPathMetricsFormula on each get from a path metrics factory and a carousel
 * latency event producer. Both providers are resolved at that moment, in that order, and
 * construction only stores them.
 */
package com.instacart.client.cart.drawer;

import com.instacart.client.analytics.path.ICPathMetrics;

import javax.inject.Provider;

public final class ICCartPathMetricsFormula_Factory implements Provider {
  public final Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider;

  public final Provider<ICCartItemCarouselLatencyEventProducer> carouselLatencyEventRelayProvider;

  public ICCartPathMetricsFormula_Factory(
      Provider<ICPathMetrics.Factory> pathMetricsFactoryProvider,
      Provider<ICCartItemCarouselLatencyEventProducer> carouselLatencyEventRelayProvider) {
    this.pathMetricsFactoryProvider = pathMetricsFactoryProvider;
    this.carouselLatencyEventRelayProvider = carouselLatencyEventRelayProvider;
  }

  @Override
  public Object get() {
    return new ICCartPathMetricsFormula(pathMetricsFactoryProvider.get(), carouselLatencyEventRelayProvider.get());
  }
}
