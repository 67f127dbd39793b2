/*
 * Provider that constructs a fresh ICItemDetailV4FeatureFlagCache each time get() is called. Only
 * the factory itself is shared, through the single instance in InstanceHolder.
 */
package com.instacart.client;

import com.instacart.client.itemdetailsv4.ICItemDetailV4FeatureFlagCache;

import javax.inject.Provider;

public final class ICAppModule_ProvideItemDetailV4FeatureFlagCacheFactory implements Provider {
  @Override
  public Object get() {
    return new ICItemDetailV4FeatureFlagCache();
  }

  public static final class InstanceHolder {
    public static final ICAppModule_ProvideItemDetailV4FeatureFlagCacheFactory INSTANCE = new ICAppModule_ProvideItemDetailV4FeatureFlagCacheFactory();
  }
}
