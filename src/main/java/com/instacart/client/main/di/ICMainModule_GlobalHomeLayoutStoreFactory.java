/*
 * Hands out a new ICGlobalHomeLayoutStore on each get() call, so two calls yield two separate
 * stores; the factory holds no state and is kept once in InstanceHolder.INSTANCE.
 */
package com.instacart.client.main.di;

import com.instacart.client.globalhometabs.ICGlobalHomeLayoutStore;

import javax.inject.Provider;

public final class ICMainModule_GlobalHomeLayoutStoreFactory implements Provider {
  @Override
  public Object get() {
    return new ICGlobalHomeLayoutStore();
  }

  public static final class InstanceHolder {
    public static final ICMainModule_GlobalHomeLayoutStoreFactory INSTANCE = new ICMainModule_GlobalHomeLayoutStoreFactory();
  }
}
