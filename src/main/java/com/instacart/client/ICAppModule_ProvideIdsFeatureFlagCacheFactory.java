/*
 * Provider that builds a new ICItemDetailIdsFeatureFlagCache on every get(), so callers share no
 * cache unless they keep the result. InstanceHolder keeps one factory instance.
 */
package com.instacart.client;

import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache;

import javax.inject.Provider;

public final class ICAppModule_ProvideIdsFeatureFlagCacheFactory implements Provider {
  @Override
  public Object get() {
    return new ICItemDetailIdsFeatureFlagCache();
  }

  public static final class InstanceHolder {
    public static final ICAppModule_ProvideIdsFeatureFlagCacheFactory INSTANCE = new ICAppModule_ProvideIdsFeatureFlagCacheFactory();
  }
}
