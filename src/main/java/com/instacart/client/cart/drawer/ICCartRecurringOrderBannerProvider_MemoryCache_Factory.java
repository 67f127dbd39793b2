/*
 * Creates a new ICCartRecurringOrderBannerProvider.MemoryCache on each get, so callers share a
 * cache only if they keep one instance. InstanceHolder holds the single stateless factory.
 */
package com.instacart.client.cart.drawer;

import javax.inject.Provider;

public final class ICCartRecurringOrderBannerProvider_MemoryCache_Factory implements Provider {
  @Override
  public Object get() {
    return new ICCartRecurringOrderBannerProvider.MemoryCache();
  }

  public static final class InstanceHolder {
    public static final ICCartRecurringOrderBannerProvider_MemoryCache_Factory INSTANCE = new ICCartRecurringOrderBannerProvider_MemoryCache_Factory();
  }
}
