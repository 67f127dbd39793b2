/*
 * Supplies ICTimeoutOverrideInterceptor through Provider. create() always returns the single
 * factory kept in InstanceHolder, while get() and newInstance() construct a separate interceptor
 * on every call.
 */
package com.instacart.client.api.network;

import javax.inject.Provider;

public final class ICTimeoutOverrideInterceptor_Factory implements Provider {
  @Override
  public ICTimeoutOverrideInterceptor get() {
    return newInstance();
  }

  public static ICTimeoutOverrideInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICTimeoutOverrideInterceptor newInstance() {
    return new ICTimeoutOverrideInterceptor();
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class.
   */
  public static final class InstanceHolder {
    private static final ICTimeoutOverrideInterceptor_Factory INSTANCE = new ICTimeoutOverrideInterceptor_Factory();

    private InstanceHolder() {}
  }
}
