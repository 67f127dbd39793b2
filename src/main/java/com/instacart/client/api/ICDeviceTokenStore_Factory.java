/*
 * Builds a new ICDeviceTokenStore on each get call from the Context that its provider returns;
 * create wraps this factory's constructor, and newInstance wraps the store's constructor.
 */
package com.instacart.client.api;

import android.content.Context;

import javax.inject.Provider;

public final class ICDeviceTokenStore_Factory implements Provider<ICDeviceTokenStore> {
  private final Provider<Context> contextProvider;

  public ICDeviceTokenStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICDeviceTokenStore get() {
    return newInstance(contextProvider.get());
  }

  public static ICDeviceTokenStore_Factory create(Provider<Context> contextProvider) {
    return new ICDeviceTokenStore_Factory(contextProvider);
  }

  public static ICDeviceTokenStore newInstance(Context context) {
    return new ICDeviceTokenStore(context);
  }
}
