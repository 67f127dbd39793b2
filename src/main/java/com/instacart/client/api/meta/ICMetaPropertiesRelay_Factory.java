/*
 * Supplies ICMetaPropertiesRelay through Provider. create() returns the one factory object held by
 * InstanceHolder, while get() and newInstance() build a new relay on each call.
 */
package com.instacart.client.api.meta;

import javax.inject.Provider;

public final class ICMetaPropertiesRelay_Factory implements Provider {
  @Override
  public ICMetaPropertiesRelay get() {
    return newInstance();
  }

  public static ICMetaPropertiesRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICMetaPropertiesRelay newInstance() {
    return new ICMetaPropertiesRelay();
  }

  /**
   * INSTANCE is created when this holder class is first initialised, which happens on the first
   * create() call.
   */
  public static final class InstanceHolder {
    private static final ICMetaPropertiesRelay_Factory INSTANCE = new ICMetaPropertiesRelay_Factory();

    private InstanceHolder() {}
  }
}
