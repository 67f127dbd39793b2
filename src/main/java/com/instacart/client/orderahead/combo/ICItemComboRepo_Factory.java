/*
 * Builds one of three objects chosen by classId, each from the value of the single provider passed
 * in; get() asks that provider again on every call.
 */
package com.instacart.client.orderahead.combo;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoSectionProviders;
import com.instacart.client.vehicleinfo.providers.ICPickupVehicleInfoFormProvider;
import com.instacart.video.ICExoModule;
import com.instacart.video.cache.ICExoCacheManager;

import javax.inject.Provider;

public final class ICItemComboRepo_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;
  public final Provider<ICApolloApi> apolloApiProvider;

  public ICItemComboRepo_Factory(Provider apolloApiProvider, int classId) {
    this.classId = classId;
    this.apolloApiProvider = apolloApiProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICApolloApi api = apolloApiProvider.get();
        return new ICItemComboRepo(api);
      }
      case 1: {
        // With classId 1 the provider must yield an ICPickupVehicleInfoFormProvider, or this cast
        // throws ClassCastException.
        ICPickupVehicleInfoFormProvider provider = (ICPickupVehicleInfoFormProvider) (Object) apolloApiProvider.get();
        return new ICPickupVehicleInfoSectionProviders(provider);
      }
      default:
        // Every other classId, such as 2 or -1, lands here and expects the provider to yield an
        // ICExoCacheManager.
        return ICExoModule.provideCacheMediaSourceFactory((ICExoCacheManager) (Object) apolloApiProvider.get());
    }
  }
}
