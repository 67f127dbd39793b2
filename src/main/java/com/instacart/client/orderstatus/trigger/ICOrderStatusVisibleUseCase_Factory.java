/*
 * Supplies a new ICOrderStatusVisibleUseCase on every get() call, while the nested holder keeps
 * one shared factory that the JVM creates when the holder class is first used.
 */
package com.instacart.client.orderstatus.trigger;

import javax.inject.Provider;

public final class ICOrderStatusVisibleUseCase_Factory implements Provider {
  @Override
  public Object get() {
    return new ICOrderStatusVisibleUseCase();
  }

  public static final class InstanceHolder {
    public static final ICOrderStatusVisibleUseCase_Factory INSTANCE = new ICOrderStatusVisibleUseCase_Factory();
  }
}
