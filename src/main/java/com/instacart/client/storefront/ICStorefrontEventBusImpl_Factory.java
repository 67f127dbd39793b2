/*
 * Supplies a fresh ICStorefrontEventBusImpl on every get() and needs no dependencies.
 */
package com.instacart.client.storefront;

import javax.inject.Provider;

public final class ICStorefrontEventBusImpl_Factory implements Provider<ICStorefrontEventBusImpl> {
  @Override
  public ICStorefrontEventBusImpl get() {
    return new ICStorefrontEventBusImpl();
  }

  /**
   * Holds one shared factory, created when the holder class is first used.
   */
  public static final class InstanceHolder {
    public static final ICStorefrontEventBusImpl_Factory INSTANCE = new ICStorefrontEventBusImpl_Factory();
  }
}
