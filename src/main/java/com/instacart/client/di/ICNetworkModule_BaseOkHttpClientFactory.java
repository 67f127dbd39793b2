/*
 * Creates an OkHttpClient with default settings on each get, so every call returns a separate
 * client object. InstanceHolder holds the single provider instance.
 */
package com.instacart.client.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ICNetworkModule_BaseOkHttpClientFactory implements Provider {
  @Override
  public Object get() {
    return new OkHttpClient();
  }

  public static final class InstanceHolder {
    public static final ICNetworkModule_BaseOkHttpClientFactory INSTANCE = new ICNetworkModule_BaseOkHttpClientFactory();
  }
}
