/*
 * Each get builds a new ICItemCacheImpl; InstanceHolder holds the one factory, created lazily on
 * first use.
 */
package com.instacart.client.implementations;

import javax.inject.Provider;

public final class ICItemCacheImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICItemCacheImpl();
  }

  public static final class InstanceHolder {
    public static final ICItemCacheImpl_Factory INSTANCE = new ICItemCacheImpl_Factory();
  }
}
