/*
 * Acts as the provider for three different types. classId picks which one get builds, and each is
 * built from the same two stored providers.
 */
package com.instacart.client.checkout.v3.pickup;

import com.instacart.client.account.notifications.network.ICSaveSettingRepo;
import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker;
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormulaImpl;
import com.instacart.client.authv4.data.layout.ICAuthLayoutRepo;
import com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCache;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.core.rx.ICAppSchedulers;

import javax.inject.Provider;

public final class ICPickupActionDelegate_Factory implements Provider {
  // Selects which of the shared factories this instance acts as.
  public final int classId;

  public final Provider<ICCheckoutStepActionDelegate> stepActionsProvider;

  public final Provider<ICCheckoutV3Relay> relayProvider;

  /**
   * The parameters are raw Provider so that one constructor can accept dependencies of any type.
   * The generic field types only describe the classId 0 case.
   */
  public ICPickupActionDelegate_Factory(
      Provider stepActionsProvider,
      Provider relayProvider, int classId) {
    this.classId = classId;
    this.stepActionsProvider = stepActionsProvider;
    this.relayProvider = relayProvider;
  }

  @Override
  public Object get() {
    // 0 builds the pickup delegate, 1 the notification settings worker, and any other value,
    // negative included, the auth layout formula. In the last two cases the provider results are
    // cast when get runs, so a provider of the wrong type throws ClassCastException here rather
    // than at construction.
    switch (classId) {
      case 0:
        return new ICPickupActionDelegate(stepActionsProvider.get(), relayProvider.get());
      case 1:
        return new ICUpdateNotificationSettingsWorker(
            (ICAppSchedulers) (Object) stepActionsProvider.get(),
            (ICSaveSettingRepo) (Object) relayProvider.get());
      default:
        return new ICAuthLayoutFormulaImpl(
            (ICAuthLayoutRepo) (Object) stepActionsProvider.get(),
            (ICAuthLayoutCache) (Object) relayProvider.get());
    }
  }
}
