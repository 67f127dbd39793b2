/*
 * Supplies ICFirebaseAnalyticsIntegration objects for dependency injection. Each get call asks the
 * stored provider for a Context and constructs a new integration from it via newInstance.
 */
package com.instacart.client.api.analytics;

import android.content.Context;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICFirebaseAnalyticsIntegration}.
 */
public final class ICFirebaseAnalyticsIntegration_Factory implements Provider {
  /**
   * The type only requires some Context, so the provider decides which Context instance the
   * integration is given.
   */
  private final Provider<Context> applicationContextProvider;

  public ICFirebaseAnalyticsIntegration_Factory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ICFirebaseAnalyticsIntegration get() {
    return newInstance(applicationContextProvider.get());
  }

  public static ICFirebaseAnalyticsIntegration_Factory create(
      Provider<Context> applicationContextProvider) {
    return new ICFirebaseAnalyticsIntegration_Factory(applicationContextProvider);
  }

  public static ICFirebaseAnalyticsIntegration newInstance(Context applicationContext) {
    return new ICFirebaseAnalyticsIntegration(applicationContext);
  }
}
