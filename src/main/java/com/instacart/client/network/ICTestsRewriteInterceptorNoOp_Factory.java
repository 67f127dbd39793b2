/*
 * Supplies a new ICTestsRewriteInterceptorNoOp on every get(). InstanceHolder holds one shared
 * factory instance.
 */
package com.instacart.client.network;

import javax.inject.Provider;

public final class ICTestsRewriteInterceptorNoOp_Factory implements Provider {
  @Override
  public Object get() {
    return new ICTestsRewriteInterceptorNoOp();
  }

  public static final class InstanceHolder {
    public static final ICTestsRewriteInterceptorNoOp_Factory INSTANCE = new ICTestsRewriteInterceptorNoOp_Factory();
  }
}
