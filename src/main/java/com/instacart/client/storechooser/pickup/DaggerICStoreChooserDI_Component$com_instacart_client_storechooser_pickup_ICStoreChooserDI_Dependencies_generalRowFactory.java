/*
 * Wraps Dependencies so that the ICGeneralRowFactory it supplies can be injected wherever a
 * Provider of that type is expected.
 */
package com.instacart.client.storechooser.pickup;

import com.instacart.client.modules.views.ICGeneralRowFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_generalRowFactory implements Provider<ICGeneralRowFactory> {
  public final ICStoreChooserDI.Dependencies dependencies;

  public DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_generalRowFactory(ICStoreChooserDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ICGeneralRowFactory get() {
    // Each get() asks Dependencies again, and whether the same factory comes back is up to that
    // method. A null result is rejected with NullPointerException.
    return Objects.requireNonNull(dependencies.generalRowFactory(), "Cannot return null from a non-@Nullable component method");
  }
}
