/*
 * Creates a fresh order memory cache on every get; InstanceHolder keeps a single factory instance
 * that callers can share.
 */
package com.instacart.client.browse.orders;

import javax.inject.Provider;

public final class ICOrderMemoryCache_Factory implements Provider {
  public Object get() {
    return new ICOrderMemoryCache();}

  public static final class InstanceHolder {
    public static final ICOrderMemoryCache_Factory INSTANCE = new ICOrderMemoryCache_Factory();
  }
}
