/*
 * Wraps Dependencies.sendRequestUseCase() as a Provider of ICSendRequestUseCase, the type that
 * case 0 of the shared vehicle-info factory casts its fifth slot to.
 */
package com.instacart.client.vehicleinfo.di;

import com.instacart.client.core.ICSendRequestUseCase;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_sendRequestUseCase
    implements Provider {
  public final ICPickupVehicleInfoDI.Dependencies dependencies;

  public DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_sendRequestUseCase(ICPickupVehicleInfoDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICSendRequestUseCase sendRequestUseCase = dependencies.sendRequestUseCase();
    // Fails with a NullPointerException and this message when the accessor yields null; otherwise
    // the same object is returned.
    Objects.requireNonNull(sendRequestUseCase, "Cannot return null from a non-@Nullable component method");
    return sendRequestUseCase;
  }
}
