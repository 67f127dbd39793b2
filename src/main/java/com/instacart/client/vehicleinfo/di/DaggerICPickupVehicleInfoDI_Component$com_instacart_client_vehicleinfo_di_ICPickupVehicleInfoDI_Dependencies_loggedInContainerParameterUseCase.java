/*
 * Wraps Dependencies.loggedInContainerParameterUseCase() as a Provider. Its result is the
 * ICLoggedInContainerParameterUseCase that case 0 of the shared vehicle-info factory casts its
 * first slot to.
 */
package com.instacart.client.vehicleinfo.di;

import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_loggedInContainerParameterUseCase
    implements Provider {
  public final ICPickupVehicleInfoDI.Dependencies dependencies;

  public DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_loggedInContainerParameterUseCase(ICPickupVehicleInfoDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICLoggedInContainerParameterUseCase parameterUseCase = dependencies.loggedInContainerParameterUseCase();
    // Each call asks the dependencies again; a null answer throws a NullPointerException with this
    // message instead of returning.
    Objects.requireNonNull(parameterUseCase, "Cannot return null from a non-@Nullable component method");
    return parameterUseCase;
  }
}
