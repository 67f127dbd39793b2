/*
 * Adapts the Dependencies object into a Provider of ICContainerAnalyticsService, so the service is
 * read from it each time get() is called.
 */
package com.instacart.client.storechooser.pickup;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_containerAnalyticsService implements Provider<ICContainerAnalyticsService> {
  public final ICStoreChooserDI.Dependencies dependencies;

  public DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_containerAnalyticsService(ICStoreChooserDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ICContainerAnalyticsService get() {
    // Nothing is cached here, so every get() calls the dependency method again. A null result
    // throws NullPointerException with this message instead of reaching the consumer.
    return Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
  }
}
