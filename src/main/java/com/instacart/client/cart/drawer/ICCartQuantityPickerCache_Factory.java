/*
 * Returns a new ICCartQuantityPickerCache on every get; the stateless factory itself is shared
 * through the lazily created InstanceHolder.INSTANCE.
 */
package com.instacart.client.cart.drawer;

import javax.inject.Provider;

public final class ICCartQuantityPickerCache_Factory implements Provider {
  @Override
  public Object get() {
    return new ICCartQuantityPickerCache();
  }

  public static final class InstanceHolder {
    public static final ICCartQuantityPickerCache_Factory INSTANCE = new ICCartQuantityPickerCache_Factory();
  }
}
