/*
 * Wraps Dependencies.containerFormula() as a Provider of ICContainerRxFormula, the type that case
 * 0 of the shared vehicle-info factory casts its second slot to.
 */
package com.instacart.client.vehicleinfo.di;

import com.instacart.client.containers.ICContainerRxFormula;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_containerFormula
    implements Provider {
  public final ICPickupVehicleInfoDI.Dependencies dependencies;

  public DaggerICPickupVehicleInfoDI_Component$com_instacart_client_vehicleinfo_di_ICPickupVehicleInfoDI_Dependencies_containerFormula(ICPickupVehicleInfoDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICContainerRxFormula formula = dependencies.containerFormula();
    // The accessor runs on every get(); a null result throws a NullPointerException here with this
    // message.
    Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
    return formula;
  }
}
