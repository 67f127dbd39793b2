/*
 * Supplies a new ICUnauthorizedInterceptor on each get call; since the factory has no fields,
 * create returns the single instance kept in InstanceHolder, built when that holder class is first
 * initialized.
 */
package com.instacart.client.api;

import javax.inject.Provider;

public final class ICUnauthorizedInterceptor_Factory implements Provider<ICUnauthorizedInterceptor> {
  @Override
  public ICUnauthorizedInterceptor get() {
    return newInstance();
  }

  public static ICUnauthorizedInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICUnauthorizedInterceptor newInstance() {
    return new ICUnauthorizedInterceptor();
  }

  public static final class InstanceHolder {
    private static final ICUnauthorizedInterceptor_Factory INSTANCE = new ICUnauthorizedInterceptor_Factory();

    private InstanceHolder() {}
  }
}
