/*
 * Bridges Dependencies to a Provider of ICModuleDataService, so the service is taken from it when
 * get() runs rather than at construction.
 */
package com.instacart.client.storechooser.pickup;

import com.instacart.client.modules.network.ICModuleDataService;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_moduleDataService implements Provider<ICModuleDataService> {
  public final ICStoreChooserDI.Dependencies dependencies;

  public DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_moduleDataService(ICStoreChooserDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ICModuleDataService get() {
    // requireNonNull turns a null service into a NullPointerException carrying this message at the
    // point of lookup.
    return Objects.requireNonNull(dependencies.moduleDataService(), "Cannot return null from a non-@Nullable component method");
  }
}
