/*
 * Builds one of five objects chosen by the classId given at construction, with the single wrapped
 * provider supplying that object's only constructor argument. Each call to get() asks the provider
 * again and creates a new instance.
 */
package com.instacart.client.core.apiurl;

import com.instacart.client.api.v2.account.ICOrderV2Repo;
import com.instacart.client.browse.orders.ICOrderItemUpdateServiceImpl;
import com.instacart.client.collectionhub.ICCollectionHubAnalytics;
import com.instacart.client.deeplinkrouting.ICRouterActivityScopeManager;
import com.instacart.client.deeplinkrouting.ICRouterActivityUseCase;
import com.instacart.client.main.ICMainEffectRelay;
import com.instacart.client.main.ICMainFormulaEventProducer;
import com.instacart.client.network.ICApiStore;
import com.instacart.client.page.analytics.ICPageAnalytics;

import javax.inject.Provider;

public final class ICApiUrlService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as
  public final int classId;
  public final Provider storeProvider;

  public ICApiUrlService_Factory(Provider storeProvider, int classId) {
    this.classId = classId;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Any classId other than 0 to 3 falls to the default case, so both 4 and -1 build the event
    // producer. The provider's value must match the cast in the chosen case, or get() throws
    // ClassCastException.
    switch (classId) {
      case 0:
        return new ICApiUrlService((ICApiStore) storeProvider.get());
      case 1:
        return new ICOrderItemUpdateServiceImpl((ICOrderV2Repo) storeProvider.get());
      case 2:
        return new ICCollectionHubAnalytics((ICPageAnalytics) storeProvider.get());
      case 3:
        return new ICRouterActivityScopeManager((ICRouterActivityUseCase) storeProvider.get());
      default:
        return new ICMainFormulaEventProducer((ICMainEffectRelay) storeProvider.get());
    }
  }
}
