/*
 * A Provider that creates a new ICOrderUpdateRelay on each get(). DaggerICOrderStatusDI_Component
 * wraps the shared INSTANCE in DoubleCheck, so that component holds a single relay.
 */
package com.instacart.client.orderstatus;

import javax.inject.Provider;

public final class ICOrderUpdateRelay_Factory implements Provider {
  @Override
  public Object get() {
    return new ICOrderUpdateRelay();
  }

  public static final class InstanceHolder {
    public static final ICOrderUpdateRelay_Factory INSTANCE = new ICOrderUpdateRelay_Factory();
  }
}
