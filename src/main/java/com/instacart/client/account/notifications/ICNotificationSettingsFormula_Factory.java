/*
 * Holds six providers and, on each get(), takes one value from every provider and passes them to a
 * new ICNotificationSettingsFormula. Nothing is resolved at construction. Each call therefore uses
 * whatever every provider returns at that moment, and each call returns a new formula instance.
 */
package com.instacart.client.account.notifications;

import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker;
import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker;

import javax.inject.Provider;

public final class ICNotificationSettingsFormula_Factory implements Provider {
  public final Provider<ICAccountNotificationSettingsUseCase> settingsUseCaseProvider;

  public final Provider<ICSingleSettingFormula.Factory> factoryProvider;

  public final Provider<ICMarketingSmsSingleSettingFormula> marketingSmsFormulaProvider;

  public final Provider<ICUpdateNotificationSettingsWorker> updateSettingsWorkerProvider;

  public final Provider<ICEnableSmsUpdateNotificationSettingsWorker> enableSmsUpdateSettingsWorkerProvider;

  public final Provider<ICNotificationSettingMessageFactory> messageFactoryProvider;

  /**
   * Only stores the providers; none of them is queried until get() runs.
   */
  public ICNotificationSettingsFormula_Factory(
      Provider<ICAccountNotificationSettingsUseCase> settingsUseCaseProvider,
      Provider<ICSingleSettingFormula.Factory> factoryProvider,
      Provider<ICMarketingSmsSingleSettingFormula> marketingSmsFormulaProvider,
      Provider<ICUpdateNotificationSettingsWorker> updateSettingsWorkerProvider,
      Provider<ICEnableSmsUpdateNotificationSettingsWorker> enableSmsUpdateSettingsWorkerProvider,
      Provider<ICNotificationSettingMessageFactory> messageFactoryProvider) {
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.factoryProvider = factoryProvider;
    this.marketingSmsFormulaProvider = marketingSmsFormulaProvider;
    this.updateSettingsWorkerProvider = updateSettingsWorkerProvider;
    this.enableSmsUpdateSettingsWorkerProvider = enableSmsUpdateSettingsWorkerProvider;
    this.messageFactoryProvider = messageFactoryProvider;
  }

  @Override
  public Object get() {
    // Providers are queried left to right, once each, and the arguments must stay in the formula
    // constructor's parameter order. Swapping two providers of the same type would compile but
    // would wire the wrong dependency.
    return new ICNotificationSettingsFormula(settingsUseCaseProvider.get(), factoryProvider.get(), marketingSmsFormulaProvider.get(), updateSettingsWorkerProvider.get(), enableSmsUpdateSettingsWorkerProvider.get(), messageFactoryProvider.get());
  }
}
