/*
 * Supplies ICFacebookAnalyticsIntegration objects for dependency injection. The factory holds
 * providers for a Context and an ICApiUrlInterface. Each get call resolves both and constructs a
 * new integration through newInstance.
 */
package com.instacart.client.api.analytics;

import android.content.Context;

import com.instacart.client.configuration.ICApiUrlInterface;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICFacebookAnalyticsIntegration}.
 */
public final class ICFacebookAnalyticsIntegration_Factory implements Provider {
  private final Provider<Context> contextProvider;

  /**
   * Typed as the ICApiUrlInterface abstraction, so whatever implementation the provider returns is
   * what the integration receives.
   */
  private final Provider<ICApiUrlInterface> apiUrlServiceProvider;

  public ICFacebookAnalyticsIntegration_Factory(Provider<Context> contextProvider,
      Provider<ICApiUrlInterface> apiUrlServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiUrlServiceProvider = apiUrlServiceProvider;
  }

  @Override
  public ICFacebookAnalyticsIntegration get() {
    // The Context is resolved before the URL interface. If the first provider throws, the second
    // is never queried.
    return newInstance(contextProvider.get(), apiUrlServiceProvider.get());
  }

  public static ICFacebookAnalyticsIntegration_Factory create(Provider<Context> contextProvider,
      Provider<ICApiUrlInterface> apiUrlServiceProvider) {
    return new ICFacebookAnalyticsIntegration_Factory(contextProvider, apiUrlServiceProvider);
  }

  public static ICFacebookAnalyticsIntegration newInstance(Context context,
      ICApiUrlInterface apiUrlService) {
    return new ICFacebookAnalyticsIntegration(context, apiUrlService);
  }
}
