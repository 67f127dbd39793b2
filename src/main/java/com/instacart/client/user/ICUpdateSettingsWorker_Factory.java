/*
 * Builds one of five types from one stored provider chosen by classId: 0 to 3 each select a
 * specific type, and any other value, say 7 or -1, builds an ICToastHelper.
 */
package com.instacart.client.user;

import android.content.Context;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.authv4.data.layout.ICAuthLayoutRepo;
import com.instacart.client.autosuggest.ICCrossRetailerAutosuggestRepo;
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewDataService;
import com.instacart.client.express.placement.trial.ICToastHelper;
import com.instacart.client.modules.network.ICModuleDataService;

import javax.inject.Provider;

public final class ICUpdateSettingsWorker_Factory implements Provider {
  public final int classId;
  public final Provider<ICApiServer> serverProvider;

  /**
   * The raw Provider parameter lets this field hold a provider of ICApiServer, ICApolloApi,
   * ICModuleDataService or Context; the value it yields must fit the cast for the chosen classId,
   * or get throws ClassCastException.
   */
  public ICUpdateSettingsWorker_Factory(Provider serverProvider, int classId) {
    this.classId = classId;
    this.serverProvider = serverProvider;
  }

  // Shared factory: classId selects which type is built.
  @Override
  public Object get() {
    switch (classId) {
      case 0: return new ICUpdateSettingsWorker(serverProvider.get());
      case 1: return new ICAuthLayoutRepo((ICApolloApi) serverProvider.get());
      case 2: return new ICCrossRetailerAutosuggestRepo((ICApolloApi) serverProvider.get());
      case 3: return new ICReviewDataService((ICModuleDataService) (Object) serverProvider.get());
      default: return new ICToastHelper((Context) (Object) serverProvider.get());
    }
  }
}
