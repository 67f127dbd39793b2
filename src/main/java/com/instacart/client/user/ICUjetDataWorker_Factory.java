/*
 * Builds one of four types from a single stored provider, chosen by classId: 0, 1 and 2 each
 * select one type, and any other value, negatives included, falls through to
 * ICPayPalRepositoryImpl.
 */
package com.instacart.client.user;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.autosuggest.ICAutosuggestRepo;
import com.instacart.client.autosuggest.ICAutosuggestionsStream;
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderModuleDataService;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.paypal.ICPayPalRepositoryImpl;

import javax.inject.Provider;

public final class ICUjetDataWorker_Factory implements Provider {
  public final int classId;
  public final Provider<ICUserBundleManager> userManagerProvider;

  /**
   * Because the parameter is a raw Provider, the stored provider may yield an ICAutosuggestRepo,
   * ICModuleDataService or ICApolloApi rather than an ICUserBundleManager; its value must fit the
   * cast in get for the chosen classId, or get throws ClassCastException.
   */
  public ICUjetDataWorker_Factory(Provider userManagerProvider, int classId) {
    this.classId = classId;
    this.userManagerProvider = userManagerProvider;
  }

  // Shared factory: classId selects which type is built.
  @Override
  public Object get() {
    switch (classId) {
      case 0: return new ICUjetDataWorker(userManagerProvider.get());
      case 1: return new ICAutosuggestionsStream((ICAutosuggestRepo) (Object) userManagerProvider.get());
      case 2: return new ICHeaderModuleDataService((ICModuleDataService) userManagerProvider.get());
      default: return new ICPayPalRepositoryImpl((ICApolloApi) userManagerProvider.get());
    }
  }
}
