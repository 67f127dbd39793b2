/*
 * Provider that picks one of two products by classId from the same two providers. 0 builds an
 * ICForterSdkDelegate from an ICAppInfo and an ICAhoyService, and any other value builds an
 * ICSaveReplacementChoiceUseCase from an ICOrderSuccessRelay and an ICSaveReplacementV3Repository.
 * Each get call pulls one value from each provider and returns a new object.
 */
package com.instacart.client.forter;

import com.instacart.client.ICAppInfo;
import com.instacart.client.api.analytics.ahoy.ICAhoyService;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.replacementsV3.ICSaveReplacementChoiceUseCase;
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository;

import javax.inject.Provider;

public final class ICForterSdkDelegate_Factory implements Provider {
  // Selects which of the merged factories this instance serves.
  public final int classId;

  /**
   * Gives the ICAppInfo for classId 0 and the ICOrderSuccessRelay for other ids, so the caller
   * must pass a supplier of the matching type.
   */
  public final Provider<ICAppInfo> appInfoProvider;

  /**
   * Gives the ICAhoyService for classId 0 and the ICSaveReplacementV3Repository for other ids.
   */
  public final Provider<ICAhoyService> ahoyServiceProvider;

  public ICForterSdkDelegate_Factory(Provider appInfoProvider,
      Provider ahoyServiceProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.appInfoProvider = appInfoProvider;
      this.ahoyServiceProvider = ahoyServiceProvider;
      return;
    }
    this.appInfoProvider = appInfoProvider;
    this.ahoyServiceProvider = ahoyServiceProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICAppInfo appInfo = appInfoProvider.get();
        ICAhoyService ahoyService = ahoyServiceProvider.get();
        return new ICForterSdkDelegate(appInfo, ahoyService);
      }
      default: {
        // A supplier of the wrong type shows up here as ClassCastException, not when the factory
        // is constructed.
        ICOrderSuccessRelay relay = (ICOrderSuccessRelay) (Object) appInfoProvider.get();
        ICSaveReplacementV3Repository repository = (ICSaveReplacementV3Repository) (Object) ahoyServiceProvider.get();
        return new ICSaveReplacementChoiceUseCase(relay, repository);
      }
    }
  }
}
