/*
 * Supplies a new ICAcceptLanguageHeaderInterceptor on every get(). InstanceHolder keeps one shared
 * factory instance.
 */
package com.instacart.client.network;

import javax.inject.Provider;

public final class ICAcceptLanguageHeaderInterceptor_Factory implements Provider {
  @Override
  public Object get() {
    return new ICAcceptLanguageHeaderInterceptor();
  }

  public static final class InstanceHolder {
    public static final ICAcceptLanguageHeaderInterceptor_Factory INSTANCE = new ICAcceptLanguageHeaderInterceptor_Factory();
  }
}
