/*
 * Supplies a new ICInMemoryCookieJar on every get(). A single shared factory is held in
 * InstanceHolder.
 */
package com.instacart.client.network;

import javax.inject.Provider;

public final class ICInMemoryCookieJar_Factory implements Provider {
  @Override
  public Object get() {
    return new ICInMemoryCookieJar();
  }

  public static final class InstanceHolder {
    public static final ICInMemoryCookieJar_Factory INSTANCE = new ICInMemoryCookieJar_Factory();
  }
}
