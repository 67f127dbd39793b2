/*
 * Supplies a new ICGeneralAdapterDelegateFactoryImpl on each get() call, and InstanceHolder keeps
 * one shared instance, which is enough because the factory has no fields.
 */
package com.instacart.client.containers.ui;

import javax.inject.Provider;

public final class ICGeneralAdapterDelegateFactoryImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICGeneralAdapterDelegateFactoryImpl();
  }

  public static final class InstanceHolder {
    public static final ICGeneralAdapterDelegateFactoryImpl_Factory INSTANCE = new ICGeneralAdapterDelegateFactoryImpl_Factory();
  }
}
