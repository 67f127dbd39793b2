/*
 * A javax.inject Provider that returns a new ICItemEventManager on every get call. InstanceHolder
 * keeps one shared factory instance.
 */
package com.instacart.client.items;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ICItemEventManager_Factory implements Provider {
  @Override
  public Object get() {
    return new ICItemEventManager();
  }

  public static final class InstanceHolder {
    public static final ICItemEventManager_Factory INSTANCE = new ICItemEventManager_Factory();
  }
}
