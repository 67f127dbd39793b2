/*
 * Exposes the Android Context held by the Dependencies object as a Provider, fetching it anew on
 * each get().
 */
package com.instacart.client.storechooser.pickup;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_context implements Provider<Context> {
  public final ICStoreChooserDI.Dependencies dependencies;

  public DaggerICStoreChooserDI_Component$com_instacart_client_storechooser_pickup_ICStoreChooserDI_Dependencies_context(ICStoreChooserDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Context get() {
    // A null Context fails here with NullPointerException and this message, so consumers never
    // receive null.
    return Objects.requireNonNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
  }
}
