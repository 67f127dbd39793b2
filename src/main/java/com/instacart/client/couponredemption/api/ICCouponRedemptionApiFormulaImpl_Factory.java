/*
 * Builds ICCouponRedemptionApiFormulaImpl objects for dependency injection. get takes an
 * ICApolloApi and an ICCouponRedemptionPendingDeeplinkStore from the two providers held since
 * construction and passes them to newInstance, which calls the constructor. create is a static
 * shortcut for the constructor, and newInstance can be called directly when both dependencies are
 * already at hand.
 */
package com.instacart.client.couponredemption.api;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore;

import javax.inject.Provider;

public final class ICCouponRedemptionApiFormulaImpl_Factory implements Provider {
    private final Provider<ICApolloApi> apolloApiProvider;
    private final Provider<ICCouponRedemptionPendingDeeplinkStore> couponRedemptionPendingDeeplinkStoreProvider;

    public ICCouponRedemptionApiFormulaImpl_Factory(Provider<ICApolloApi> provider, Provider<ICCouponRedemptionPendingDeeplinkStore> provider2) {
        this.apolloApiProvider = provider;
        this.couponRedemptionPendingDeeplinkStoreProvider = provider2;
    }

    @Override
    public ICCouponRedemptionApiFormulaImpl get() {
        // Every call queries the Apollo provider first, then the store provider, and constructs a
        // new ICCouponRedemptionApiFormulaImpl.
        return newInstance(this.apolloApiProvider.get(), this.couponRedemptionPendingDeeplinkStoreProvider.get());
    }

    public static ICCouponRedemptionApiFormulaImpl_Factory create(Provider<ICApolloApi> provider, Provider<ICCouponRedemptionPendingDeeplinkStore> provider2) {
        return new ICCouponRedemptionApiFormulaImpl_Factory(provider, provider2);
    }

    public static ICCouponRedemptionApiFormulaImpl newInstance(ICApolloApi iCApolloApi, ICCouponRedemptionPendingDeeplinkStore iCCouponRedemptionPendingDeeplinkStore) {
        return new ICCouponRedemptionApiFormulaImpl(iCApolloApi, iCCouponRedemptionPendingDeeplinkStore);
    }
}
