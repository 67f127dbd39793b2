/*
 * Builds ICAhoyService objects from four stored providers for the Android context, the API server,
 * app info and device info. The constructor only stores the providers. Each get call then asks
 * every provider once, in declaration order, and passes the four results to newInstance, which
 * calls the service constructor.
 */
package com.instacart.client.api.analytics.ahoy;

import android.content.Context;

import com.instacart.client.ICAppInfo;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

public final class ICAhoyService_Factory implements Provider<ICAhoyService> {
  private final Provider<Context> contextProvider;

  private final Provider<ICApiServer> serverProvider;

  private final Provider<ICAppInfo> appInfoProvider;

  private final Provider<ICDeviceInfo> deviceInfoProvider;

  public ICAhoyService_Factory(Provider<Context> contextProvider,
      Provider<ICApiServer> serverProvider, Provider<ICAppInfo> appInfoProvider,
      Provider<ICDeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.serverProvider = serverProvider;
    this.appInfoProvider = appInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ICAhoyService get() {
    // A new service is built on every call and nothing here caches it, so whether callers share
    // one depends on how this factory is scoped by whoever holds it.
    return newInstance(contextProvider.get(), serverProvider.get(), appInfoProvider.get(), deviceInfoProvider.get());
  }

  public static ICAhoyService_Factory create(Provider<Context> contextProvider,
      Provider<ICApiServer> serverProvider, Provider<ICAppInfo> appInfoProvider,
      Provider<ICDeviceInfo> deviceInfoProvider) {
    return new ICAhoyService_Factory(contextProvider, serverProvider, appInfoProvider, deviceInfoProvider);
  }

  /**
   * Lets a caller that already holds the four values build the service directly, without going
   * through providers.
   */
  public static ICAhoyService newInstance(Context context, ICApiServer server, ICAppInfo appInfo,
      ICDeviceInfo deviceInfo) {
    return new ICAhoyService(context, server, appInfo, deviceInfo);
  }
}
