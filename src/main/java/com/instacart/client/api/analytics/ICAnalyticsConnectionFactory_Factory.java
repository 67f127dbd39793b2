/*
 * Supplies ICAnalyticsConnectionFactory objects, which take no dependencies. create hands out one
 * shared factory, and each get constructs a new connection factory.
 */
package com.instacart.client.api.analytics;

import javax.inject.Provider;

public final class ICAnalyticsConnectionFactory_Factory implements Provider {
  @Override
  public ICAnalyticsConnectionFactory get() {
    return newInstance();
  }

  public static ICAnalyticsConnectionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICAnalyticsConnectionFactory newInstance() {
    return new ICAnalyticsConnectionFactory();
  }

  /**
   * This holder class defers creating the single shared factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final ICAnalyticsConnectionFactory_Factory INSTANCE = new ICAnalyticsConnectionFactory_Factory();

    private InstanceHolder() {
    }
  }
}
