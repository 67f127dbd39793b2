package com.instacart.client.modules.cards.alcohol;

import com.instacart.client.account.notifications.network.ICEnableSmsUpdateNotificationSettingsWorker;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.store.ICRequestStore;

import javax.inject.Provider;

public final class ICAlcoholPromotionBannerUseCase_Factory implements Provider {
  // Chooses what this factory builds: 0 builds the banner use case, any other id the SMS settings worker.
  public final int classId;

  // Yields an ICApiServer for class id 0 and an ICRequestStore otherwise.
  public final Provider apiServerProvider;

  /**
   * Both branches store the same provider, so the class id only affects what get() builds and how
   * it casts.
   */
  public ICAlcoholPromotionBannerUseCase_Factory(Provider apiServerProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.apiServerProvider = apiServerProvider;
      return;
    }
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public Object get() {
    // The cast must match the id: with id 0 the provider must yield an ICApiServer, otherwise an
    // ICRequestStore, or get() throws ClassCastException.
    switch (classId) {
      case 0:
        return new ICAlcoholPromotionBannerUseCase((ICApiServer) apiServerProvider.get());
      default:
        return new ICEnableSmsUpdateNotificationSettingsWorker((ICRequestStore) apiServerProvider.get());
    }
  }
}
