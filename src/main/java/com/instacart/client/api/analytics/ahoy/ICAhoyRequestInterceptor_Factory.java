/*
 * Supplies ICAhoyRequestInterceptor objects through the javax.inject Provider interface. The
 * interceptor needs no dependencies, so one shared factory held by InstanceHolder serves every
 * caller, and each get call builds a fresh interceptor.
 */
package com.instacart.client.api.analytics.ahoy;

import javax.inject.Provider;

public final class ICAhoyRequestInterceptor_Factory implements Provider<ICAhoyRequestInterceptor> {
  @Override
  public ICAhoyRequestInterceptor get() {
    return newInstance();
  }

  public static ICAhoyRequestInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICAhoyRequestInterceptor newInstance() {
    return new ICAhoyRequestInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this object the first time INSTANCE is read, so create is lazy and yields
     * the same factory on every call.
     */
    private static final ICAhoyRequestInterceptor_Factory INSTANCE = new ICAhoyRequestInterceptor_Factory();

    private InstanceHolder() {
    }
  }
}
