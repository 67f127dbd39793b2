/*
 * Supplies ICGlobalParametersDecorator objects for dependency injection from four providers: Ahoy
 * service, Context, app info and device info. The constructor and create only keep the providers.
 * get resolves all four in that order and passes them to newInstance, which constructs a new
 * decorator each time. The same ICGlobalParametersDecorator type is one of the dependencies taken
 * by ICAnalyticsServiceImpl_Factory.
 */
package com.instacart.client.api.analytics;

import android.content.Context;

import com.instacart.client.ICAppInfo;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.api.analytics.ahoy.ICAhoyService;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICGlobalParametersDecorator}.
 */
public final class ICGlobalParametersDecorator_Factory implements Provider {
  private final Provider<ICAhoyService> ahoyServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ICAppInfo> appInfoProvider;

  private final Provider<ICDeviceInfo> deviceInfoProvider;

  public ICGlobalParametersDecorator_Factory(Provider<ICAhoyService> ahoyServiceProvider,
      Provider<Context> contextProvider, Provider<ICAppInfo> appInfoProvider,
      Provider<ICDeviceInfo> deviceInfoProvider) {
    this.ahoyServiceProvider = ahoyServiceProvider;
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ICGlobalParametersDecorator get() {
    // Arguments are passed by position, so their order must match newInstance. All four types
    // differ, so a swapped pair fails to compile rather than silently mixing values.
    return newInstance(ahoyServiceProvider.get(), contextProvider.get(), appInfoProvider.get(), deviceInfoProvider.get());
  }

  public static ICGlobalParametersDecorator_Factory create(Provider<ICAhoyService> ahoyServiceProvider,
      Provider<Context> contextProvider, Provider<ICAppInfo> appInfoProvider,
      Provider<ICDeviceInfo> deviceInfoProvider) {
    return new ICGlobalParametersDecorator_Factory(ahoyServiceProvider, contextProvider, appInfoProvider, deviceInfoProvider);
  }

  public static ICGlobalParametersDecorator newInstance(ICAhoyService ahoyService, Context context,
      ICAppInfo appInfo, ICDeviceInfo deviceInfo) {
    return new ICGlobalParametersDecorator(ahoyService, context, appInfo, deviceInfo);
  }
}
