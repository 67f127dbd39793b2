/*
 * Supplies a new ICOrderSuccessRelay on each get() call, while the nested holder keeps one shared
 * factory instance that is created when the holder is first used.
 */
package com.instacart.client.ordersuccess;

import javax.inject.Provider;

public final class ICOrderSuccessRelay_Factory implements Provider {
  @Override
  public Object get() {
    return new ICOrderSuccessRelay();
  }

  public static final class InstanceHolder {
    public static final ICOrderSuccessRelay_Factory INSTANCE = new ICOrderSuccessRelay_Factory();
  }
}
