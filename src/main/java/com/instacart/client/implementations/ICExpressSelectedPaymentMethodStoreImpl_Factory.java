/*
 * Supplies a new ICExpressSelectedPaymentMethodStoreImpl on each get call; InstanceHolder keeps
 * one shared factory, created when the holder class is first used.
 */
package com.instacart.client.implementations;

import javax.inject.Provider;

public final class ICExpressSelectedPaymentMethodStoreImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICExpressSelectedPaymentMethodStoreImpl();
  }

  public static final class InstanceHolder {
    public static final ICExpressSelectedPaymentMethodStoreImpl_Factory INSTANCE = new ICExpressSelectedPaymentMethodStoreImpl_Factory();
  }
}
