/*
 * Builds one of nine objects on each get call, picked by classId, and always passes the values of
 * the same three providers to the constructor in field order. Case 0 uses them as their declared
 * types. Cases 1 to 7 and the default cast each value to the type their constructor takes, so the
 * providers given to an instance must match the case its classId selects. Each call asks all three
 * providers again and returns a new object.
 */
package com.instacart.client.core.logging;

import android.content.Context;

import com.instacart.client.ICAppInfo;
import com.instacart.client.accessibility.ICAccessibilityManager;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementFormula;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutStepsManagementBridge;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryActionDelegate;
import com.instacart.client.collections.ICCollectionsRepo;
import com.instacart.client.collections.ICFilterSection;
import com.instacart.client.configuration.ICApiUrlInterface;
import com.instacart.client.containers.grid.ICAsyncDependencyService;
import com.instacart.client.core.ICActivityDelegate;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSnacksStyleDelegate;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.home.ICHomeShowingUseCase;
import com.instacart.client.home.ICOrderHistoryShowingUseCase;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.modules.network.ICModuleDataResponseParser;
import com.instacart.client.modules.network.ICModuleDataServiceImpl;
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionUpdateTrigger;
import com.instacart.client.orderstatus.trigger.ICOrderStatusVisibleUseCase;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.ICOrderSuccessSendRequestUseCase;
import com.instacart.client.permission.ICPermissionsRationaleCache;
import com.instacart.client.permission.ICRequestPermissionUseCase;
import com.instacart.client.snacks.ICLoggedInSnacksUseCase;

import javax.inject.Provider;

public final class ICSentryTree_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First constructor argument in every case; only case 0 treats it as ICAppInfo.
   */
  public final Provider<ICAppInfo> appInfoProvider;

  public final Provider<ICApiUrlInterface> apiUrlServiceProvider;

  public final Provider<Context> applicationProvider;

  /**
   * The raw Provider parameters are assigned to the typed fields without a check, so a mismatch
   * surfaces only as a ClassCastException when get reaches the matching case.
   */
  public ICSentryTree_Factory(Provider appInfoProvider,
      Provider apiUrlServiceProvider, Provider applicationProvider, int classId) {
    this.classId = classId;
    this.appInfoProvider = appInfoProvider;
    this.apiUrlServiceProvider = apiUrlServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Values 1 to 7 pick the cases below, while 8, any larger value and any negative value all
    // build ICLoggedInSnacksUseCase.
    switch (classId) {
      case 0:
        // The fields' declared types hold only on this path, where the three values reach
        // ICSentryTree uncast.
        return new ICSentryTree(appInfoProvider.get(), apiUrlServiceProvider.get(), applicationProvider.get());
      case 1:
        return new ICCheckoutStepsManagementBridge((ICCheckoutV3Relay) (Object) appInfoProvider.get(),
            (ICCheckoutStepsManagementFormula) (Object) apiUrlServiceProvider.get(),
            (ICCheckoutAnalyticsService) (Object) applicationProvider.get());
      case 2:
        // Case 2 takes the same relay and analytics types as case 1 but expects a step service,
        // not the steps-management formula, as its second argument.
        return new ICCheckoutCertifiedDeliveryActionDelegate((ICCheckoutV3Relay) (Object) appInfoProvider.get(),
            (ICCheckoutStepService) (Object) apiUrlServiceProvider.get(),
            (ICCheckoutAnalyticsService) (Object) applicationProvider.get());
      case 3:
        return new ICFilterSection((ICResourceLocator) (Object) appInfoProvider.get(),
            (ICCollectionsRepo) (Object) apiUrlServiceProvider.get(),
            (ICLoggedInConfigurationFormula) (Object) applicationProvider.get());
      case 4:
        // Here the third value is cast straight to ICAsyncDependencyService without the Object
        // step, yet it still fails at runtime if the provider yields another type.
        return new ICModuleDataServiceImpl((ICApiServer) (Object) appInfoProvider.get(),
            (ICModuleDataResponseParser) (Object) apiUrlServiceProvider.get(),
            (ICAsyncDependencyService) applicationProvider.get());
      case 5:
        return new ICOrderSatisfactionUpdateTrigger((ICHomeShowingUseCase) (Object) appInfoProvider.get(),
            (ICOrderHistoryShowingUseCase) (Object) apiUrlServiceProvider.get(),
            (ICOrderStatusVisibleUseCase) (Object) applicationProvider.get());
      case 6:
        // Cases 6 and 7 both need a Context first, so the first provider for them must yield a
        // Context even though the field is typed ICAppInfo.
        return new ICOrderSuccessSendRequestUseCase((Context) (Object) appInfoProvider.get(),
            (ICOrderSuccessRelay) (Object) apiUrlServiceProvider.get(),
            (ICApiServer) (Object) applicationProvider.get());
      case 7:
        return new ICRequestPermissionUseCase((Context) (Object) appInfoProvider.get(),
            (ICActivityDelegate) (Object) apiUrlServiceProvider.get(),
            (ICPermissionsRationaleCache) (Object) applicationProvider.get());
      default:
        // The default case also catches any classId that was meant for a case but mistyped, and
        // the casts then throw if the providers do not match.
        return new ICLoggedInSnacksUseCase((ICUserBundleManager) (Object) appInfoProvider.get(),
            (ICSnacksStyleDelegate) (Object) apiUrlServiceProvider.get(),
            (ICAccessibilityManager) applicationProvider.get());
    }
  }
}
