/*
 * Supplies ICImageLoaderFactory instances for dependency injection. Each get() pulls a fresh
 * Context from its provider and wraps the OkHttpClient provider in a Dagger Lazy, so the client is
 * only fetched when the factory first asks for it.
 */
package com.instacart.library.network.images;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ICImageLoaderFactory_Factory implements Provider<ICImageLoaderFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> baseClientProvider;

  public ICImageLoaderFactory_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> baseClientProvider) {
    this.contextProvider = contextProvider;
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public ICImageLoaderFactory get() {
    // DoubleCheck.lazy keeps the first client it obtains, so repeated uses inside one factory
    // share that client. A new Lazy is built on every get() call.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(baseClientProvider));
  }

  public static ICImageLoaderFactory_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> baseClientProvider) {
    return new ICImageLoaderFactory_Factory(contextProvider, baseClientProvider);
  }

  public static ICImageLoaderFactory newInstance(Context context, Lazy<OkHttpClient> baseClient) {
    return new ICImageLoaderFactory(context, baseClient);
  }
}
