package com.instacart.client.items.pricing;

import com.instacart.client.ICAppInfo;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.express.account.nonmember.ICExpressCouponRedeemUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ICPricingInMemoryCache_Factory implements Provider {
  // Selects which of the merged factories this instance acts as; the provider's
  // actual element type depends on it.
  public final int classId;

  public final Provider<ICAppInfo> appInfoProvider;

  // classId 0 expects an ICAppInfo provider; any other value expects an ICApiServer provider.
  public ICPricingInMemoryCache_Factory(Provider appInfoProvider, int classId) {
    this.classId = classId;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public Object get() {
    // Any nonzero classId builds the coupon use case, so an unexpected id never raises an error.
    switch (classId) {
      case 0:
        return new ICPricingInMemoryCache(appInfoProvider.get());
      default:
        return new ICExpressCouponRedeemUseCase((ICApiServer) (Object) appInfoProvider.get());
    }
  }
}
