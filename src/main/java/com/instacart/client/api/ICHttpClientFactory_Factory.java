/*
 * Builds an ICHttpClientFactory whose default OkHttpClient is passed as a Lazy, so the client is
 * resolved only when that Lazy is first read.
 */
package com.instacart.client.api;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ICHttpClientFactory_Factory implements Provider<ICHttpClientFactory> {
  private final Provider<OkHttpClient> defaultClientProvider;

  public ICHttpClientFactory_Factory(Provider<OkHttpClient> defaultClientProvider) {
    this.defaultClientProvider = defaultClientProvider;
  }

  @Override
  public ICHttpClientFactory get() {
    // DoubleCheck.lazy keeps the first value from the provider; because each get call makes a new
    // Lazy, that caching holds per ICHttpClientFactory.
    return newInstance(DoubleCheck.lazy(defaultClientProvider));
  }

  public static ICHttpClientFactory_Factory create(Provider<OkHttpClient> defaultClientProvider) {
    return new ICHttpClientFactory_Factory(defaultClientProvider);
  }

  public static ICHttpClientFactory newInstance(Lazy<OkHttpClient> defaultClient) {
    return new ICHttpClientFactory(defaultClient);
  }
}
