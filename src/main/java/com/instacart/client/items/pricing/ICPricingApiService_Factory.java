/*
 * One Provider that builds one of four types from the single serverProvider, chosen by classId.
 * Each get call takes a fresh value from serverProvider and returns a new object. For example,
 * classId 2 turns the provider's value into an ICDidYouForgetDataService.
 */
package com.instacart.client.items.pricing;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.v2.account.ICShopperLocationV2Repo;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.delivery.ICDeliveryOptionActionDelegate;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetDataService;
import com.instacart.client.receipt.orderdelivery.deliverystep.ICShopperLocationPresenter;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ICPricingApiService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as; the provider's
  // actual element type depends on it.
  public final int classId;

  public final Provider<ICInstacartApiServer> serverProvider;

  public ICPricingApiService_Factory(Provider serverProvider, int classId) {
    this.classId = classId;
    this.serverProvider = serverProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        // Only case 0 uses serverProvider's declared element type. The other cases cast through
        // Object, so the type is checked only at runtime and a mismatched provider value throws
        // ClassCastException.
        return new ICPricingApiService(serverProvider.get());
      case 1:
        return new ICDeliveryOptionActionDelegate((ICCheckoutV3Relay) (Object) serverProvider.get());
      case 2:
        return new ICDidYouForgetDataService((ICModuleDataService) (Object) serverProvider.get());
      // Every classId other than 0, 1 and 2, negative values included, ends here and yields an
      // ICShopperLocationPresenter.
      default:
        return new ICShopperLocationPresenter((ICShopperLocationV2Repo) (Object) serverProvider.get());
    }
  }
}
