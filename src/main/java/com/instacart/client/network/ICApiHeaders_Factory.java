/*
 * Acts as a single Provider that builds one of five different objects. The choice depends on the
 * classId fixed at construction. Each object is built from the values of the same three provider
 * fields. The field names only fit case 0, and in the other cases the same slots carry a context,
 * a router, a relay or another dependency. Every get() queries all three providers again and
 * constructs a new object. The values are cast without checks, so a provider whose value does not
 * match its case throws ClassCastException.
 */
package com.instacart.client.network;

import android.content.Context;

import com.instacart.client.ICAppInfo;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.core.network.maintenance.ICMaintenanceModeUseCase;
import com.instacart.client.core.network.maintenance.ICMaintenanceResponseListener;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula;
import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataFormula;
import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataOutputFactory;
import com.instacart.client.main.ICMainRouter;
import com.instacart.client.main.ICRateAppDialogFormula;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.replacements.ICReplacementsV4ShimModuleFormula;
import com.instacart.client.rateapp.ICRateAppDialogFactory;
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay;
import com.instacart.library.network.ILServerManager;

import javax.inject.Provider;

public final class ICApiHeaders_Factory implements Provider {
  @Override
  public Object get() {
    // Several factories share this class; classId selects which object is built.
    switch (classId) {
      case 0: {
        ICAppInfo appInfo = (ICAppInfo) appInfoProvider.get();
        ICDeviceInfo deviceInfo = (ICDeviceInfo) deviceInfoProvider.get();
        ICApiStore apiStore = (ICApiStore) apiStoreProvider.get();
        return new ICApiHeaders(appInfo, deviceInfo, apiStore);
      }
      // In case 1 the first slot must yield a Context and the second an ILServerManager, even
      // though they are named for app and device info.
      case 1: {
        Context context = (Context) appInfoProvider.get();
        ILServerManager serverManager = (ILServerManager) deviceInfoProvider.get();
        ICMaintenanceModeUseCase maintenanceModeUseCase = (ICMaintenanceModeUseCase) apiStoreProvider.get();
        return new ICMaintenanceResponseListener(context, serverManager, maintenanceModeUseCase);
      }
      // Case 2 expects, in slot order, an ICApolloApi, an ICUserBundleManager and a replacements
      // data output factory.
      case 2: {
        ICApolloApi apolloApi = (ICApolloApi) appInfoProvider.get();
        ICUserBundleManager userBundleManager = (ICUserBundleManager) deviceInfoProvider.get();
        ICGoldilocksReplacementsDataOutputFactory outputFactory = (ICGoldilocksReplacementsDataOutputFactory) apiStoreProvider.get();
        return new ICGoldilocksReplacementsDataFormula(apolloApi, userBundleManager, outputFactory);
      }
      // Case 3 expects a Context, then an ICMainRouter, then an ICRateAppDialogFactory.
      case 3: {
        Context context = (Context) appInfoProvider.get();
        ICMainRouter mainRouter = (ICMainRouter) deviceInfoProvider.get();
        ICRateAppDialogFactory rateAppDialogFactory = (ICRateAppDialogFactory) apiStoreProvider.get();
        return new ICRateAppDialogFormula(context, mainRouter, rateAppDialogFactory);
      }
      // Any classId outside 0 to 3 lands here and builds the shim module formula instead of
      // throwing. For example, classId 7 and classId -1 both reach this branch.
      default: {
        ICOrderSuccessRelay orderSuccessRelay = (ICOrderSuccessRelay) appInfoProvider.get();
        ICGoldilocksReplacementsFormula replacementsFormula = (ICGoldilocksReplacementsFormula) deviceInfoProvider.get();
        ICReplacementSelectionSavedRelay selectionSavedRelay = (ICReplacementSelectionSavedRelay) apiStoreProvider.get();
        return new ICReplacementsV4ShimModuleFormula(orderSuccessRelay, replacementsFormula, selectionSavedRelay);
      }
    }
  }

  /**
   * Set once in the constructor and read on every get(). This value decides which of the five
   * objects the providers are assembled into.
   */
  public final int classId;

  public final Provider appInfoProvider;

  public final Provider deviceInfoProvider;

  public final Provider apiStoreProvider;

  /**
   * classId is the last parameter, after the three providers. Callers must pass the providers in
   * the slot order that the chosen case reads.
   */
  public ICApiHeaders_Factory(Provider appInfoProvider, Provider deviceInfoProvider,
      Provider apiStoreProvider, int classId) {
    this.classId = classId;
    this.appInfoProvider = appInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.apiStoreProvider = apiStoreProvider;
  }
}
