/*
 * Wraps Dependencies.containerAnalyticsService() as a Provider. Its result has the
 * ICContainerAnalyticsService type that case 0 of the shared vehicle-info factory casts its last
 * slot to.
 */
package com.instacart.client.vehicleinfo.di;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_containerAnalyticsService
    implements Provider {
  public final ICPickupVehicleInfoDI.Dependencies dependencies;

  public DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_containerAnalyticsService(ICPickupVehicleInfoDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICContainerAnalyticsService service = dependencies.containerAnalyticsService();
    // Rejects null with a NullPointerException and this message. A non-null service is returned
    // unchanged on each call.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
    return service;
  }
}
