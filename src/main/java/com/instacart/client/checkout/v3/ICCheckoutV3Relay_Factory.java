/*
 * Returns a new ICCheckoutV3Relay on every get(); InstanceHolder keeps a single shared factory for
 * callers.
 */
package com.instacart.client.checkout.v3;

import javax.inject.Provider;

public final class ICCheckoutV3Relay_Factory implements Provider {
  public static final class InstanceHolder {
    public static final ICCheckoutV3Relay_Factory INSTANCE = new ICCheckoutV3Relay_Factory();
  }

  @Override
  public Object get() {
    return new ICCheckoutV3Relay();
  }
}
