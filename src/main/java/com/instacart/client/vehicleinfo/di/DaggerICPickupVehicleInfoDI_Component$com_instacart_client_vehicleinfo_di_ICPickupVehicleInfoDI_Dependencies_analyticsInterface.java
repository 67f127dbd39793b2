/*
 * Wraps the analyticsInterface() accessor of ICPickupVehicleInfoDI.Dependencies as a javax.inject
 * Provider, so code that takes providers can receive this outside dependency. The accessor is
 * called again on every get().
 */
package com.instacart.client.vehicleinfo.di;

import com.instacart.client.api.analytics.ICAnalyticsInterface;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_analyticsInterface
    implements Provider {
  public final ICPickupVehicleInfoDI.Dependencies dependencies;

  public DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_analyticsInterface(ICPickupVehicleInfoDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
    // A null from the accessor fails here with a NullPointerException carrying this message,
    // rather than being passed on.
    Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
    return analyticsInterface;
  }
}
