/*
 * Supplies a new ICRequestInstrumentation on each get call; the factory holds no state, so create
 * hands out one shared factory instance.
 */
package com.instacart.client.api;

import javax.inject.Provider;

public final class ICRequestInstrumentation_Factory implements Provider<ICRequestInstrumentation> {
  @Override
  public ICRequestInstrumentation get() {
    return newInstance();
  }

  public static ICRequestInstrumentation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICRequestInstrumentation newInstance() {
    return new ICRequestInstrumentation();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, which creates the shared factory
   * once and without locking.
   */
  public static final class InstanceHolder {
    private static final ICRequestInstrumentation_Factory INSTANCE = new ICRequestInstrumentation_Factory();

    private InstanceHolder() {}
  }
}
