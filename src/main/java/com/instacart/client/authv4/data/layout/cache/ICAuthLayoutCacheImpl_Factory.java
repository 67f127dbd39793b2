/*
 * Supplies a fresh ICAuthLayoutCacheImpl on every get() call; InstanceHolder keeps one reusable
 * factory instance.
 */
package com.instacart.client.authv4.data.layout.cache;

import javax.inject.Provider;

public final class ICAuthLayoutCacheImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICAuthLayoutCacheImpl();
  }

  public static final class InstanceHolder {
    public static final ICAuthLayoutCacheImpl_Factory INSTANCE = new ICAuthLayoutCacheImpl_Factory();
  }
}
