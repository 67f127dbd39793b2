/*
 * Supplies a new ICFeatureFlagProvider on each get() call, and InstanceHolder keeps one shared
 * instance of this field-less factory for reuse.
 */
package com.instacart.client.configuration;

import javax.inject.Provider;

public final class ICFeatureFlagProvider_Factory implements Provider {
  @Override
  public Object get() {
    return new ICFeatureFlagProvider();
  }

  public static final class InstanceHolder {
    public static final ICFeatureFlagProvider_Factory INSTANCE = new ICFeatureFlagProvider_Factory();
  }
}
