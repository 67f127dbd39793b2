/*
 * Creates a new ICSingleSettingFormula.Factory on every get() call. It first takes the analytics
 * service provider's value and then the update-settings worker provider's value. Construction only
 * stores the two providers.
 */
package com.instacart.client.account.notifications;

import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService;
import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker;

import javax.inject.Provider;

public final class ICSingleSettingFormula_Factory_Factory implements Provider {
  public final Provider<ICNotificationSettingsAnalyticsService> analyticsServiceProvider;

  public final Provider<ICUpdateNotificationSettingsWorker> updateSettingsWorkerProvider;

  public ICSingleSettingFormula_Factory_Factory(
      Provider<ICNotificationSettingsAnalyticsService> analyticsServiceProvider,
      Provider<ICUpdateNotificationSettingsWorker> updateSettingsWorkerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.updateSettingsWorkerProvider = updateSettingsWorkerProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried per call, so no factory instance is cached here.
    return new ICSingleSettingFormula.Factory(analyticsServiceProvider.get(), updateSettingsWorkerProvider.get());
  }
}
