/*
 * Wraps Dependencies.context() as a Provider of the Android Context, calling the accessor again
 * each time get() is invoked.
 */
package com.instacart.client.vehicleinfo.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_context
    implements Provider {
  public final ICPickupVehicleInfoDI.Dependencies dependencies;

  public DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_context(ICPickupVehicleInfoDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    Context context = dependencies.context();
    // A null Context stops here with a NullPointerException that carries this message, so callers
    // never receive null.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }
}
