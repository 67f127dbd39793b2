/*
 * Supplies ICPermissionsAnalytics objects for dependency injection from five providers: app info,
 * device info, a notification channel controller, an ICPermissionsStore and the API server. The
 * constructor and create only keep the providers. get resolves them in declaration order and
 * forwards the results to newInstance, which constructs a new ICPermissionsAnalytics each time.
 */
package com.instacart.client.api.analytics;

import com.instacart.client.ICAppInfo;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.notification.ICChannelController;
import com.instacart.client.permission.ICPermissionsStore;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICPermissionsAnalytics}.
 */
public final class ICPermissionsAnalytics_Factory implements Provider {
  private final Provider<ICAppInfo> appInfoProvider;

  private final Provider<ICDeviceInfo> deviceInfoProvider;

  private final Provider<ICChannelController> channelControllerProvider;

  /**
   * Supplies the ICPermissionsStore, which is the fourth argument in both get and newInstance.
   */
  private final Provider<ICPermissionsStore> sharedPrefsProvider;

  private final Provider<ICApiServer> apiServerProvider;

  public ICPermissionsAnalytics_Factory(Provider<ICAppInfo> appInfoProvider,
      Provider<ICDeviceInfo> deviceInfoProvider,
      Provider<ICChannelController> channelControllerProvider,
      Provider<ICPermissionsStore> sharedPrefsProvider, Provider<ICApiServer> apiServerProvider) {
    this.appInfoProvider = appInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.channelControllerProvider = channelControllerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public ICPermissionsAnalytics get() {
    // If any provider throws, the providers after it are not queried and no analytics object is
    // created.
    return newInstance(appInfoProvider.get(), deviceInfoProvider.get(), channelControllerProvider.get(), sharedPrefsProvider.get(), apiServerProvider.get());
  }

  public static ICPermissionsAnalytics_Factory create(Provider<ICAppInfo> appInfoProvider,
      Provider<ICDeviceInfo> deviceInfoProvider,
      Provider<ICChannelController> channelControllerProvider,
      Provider<ICPermissionsStore> sharedPrefsProvider, Provider<ICApiServer> apiServerProvider) {
    return new ICPermissionsAnalytics_Factory(appInfoProvider, deviceInfoProvider, channelControllerProvider, sharedPrefsProvider, apiServerProvider);
  }

  /**
   * Takes the same ICApiServer type that the repo factories in this document use, here as the last
   * argument.
   */
  public static ICPermissionsAnalytics newInstance(ICAppInfo appInfo, ICDeviceInfo deviceInfo,
      ICChannelController channelController, ICPermissionsStore sharedPrefs,
      ICApiServer apiServer) {
    return new ICPermissionsAnalytics(appInfo, deviceInfo, channelController, sharedPrefs, apiServer);
  }
}
