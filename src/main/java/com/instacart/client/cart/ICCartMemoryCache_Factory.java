/*
 * Stateless provider of ICCartMemoryCache, shared through one static instance.
 */
package com.instacart.client.cart;

import javax.inject.Provider;

public final class ICCartMemoryCache_Factory implements Provider {
  @Override
  public Object get() {
    return new ICCartMemoryCache();
  }

  /**
   * The holder gives callers one shared factory, but get() still returns a new cache each call.
   * One cache per component comes from DoubleCheck in the cart component.
   */
  public static final class InstanceHolder {
    public static final ICCartMemoryCache_Factory INSTANCE = new ICCartMemoryCache_Factory();
  }
}
