/*
 * Returns a new ICExpressPlaceOrderActionHandlerImpl on every get(), using no dependencies;
 * InstanceHolder keeps one shared factory instance for callers.
 */
package com.instacart.client.checkout.v3;

import javax.inject.Provider;

public final class ICExpressPlaceOrderActionHandlerImpl_Factory implements Provider {
  public static final class InstanceHolder {
    public static final ICExpressPlaceOrderActionHandlerImpl_Factory INSTANCE = new ICExpressPlaceOrderActionHandlerImpl_Factory();
  }

  @Override
  public Object get() {
    return new ICExpressPlaceOrderActionHandlerImpl();
  }
}
