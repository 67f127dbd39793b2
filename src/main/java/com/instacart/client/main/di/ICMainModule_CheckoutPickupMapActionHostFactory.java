/*
 * Returns a new ICMainModule$checkoutPickupMapActionHost$1 from each get() call; since it needs no
 * inputs, the single factory in InstanceHolder serves all callers.
 */
package com.instacart.client.main.di;

import javax.inject.Provider;

public final class ICMainModule_CheckoutPickupMapActionHostFactory implements Provider {
  @Override
  public Object get() {
    return new ICMainModule$checkoutPickupMapActionHost$1();
  }

  public static final class InstanceHolder {
    public static final ICMainModule_CheckoutPickupMapActionHostFactory INSTANCE = new ICMainModule_CheckoutPickupMapActionHostFactory();
  }
}
