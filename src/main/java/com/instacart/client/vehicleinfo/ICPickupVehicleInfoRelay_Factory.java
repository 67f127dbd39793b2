/*
 * Returns a new ICPickupVehicleInfoRelay on every get() call, with no arguments needed.
 */
package com.instacart.client.vehicleinfo;

import javax.inject.Provider;

public final class ICPickupVehicleInfoRelay_Factory implements Provider {
  @Override
  public Object get() {
    return new ICPickupVehicleInfoRelay();
  }

  /**
   * Holds one shared factory, created lazily when the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final ICPickupVehicleInfoRelay_Factory INSTANCE = new ICPickupVehicleInfoRelay_Factory();
  }
}
