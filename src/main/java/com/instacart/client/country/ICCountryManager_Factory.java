/*
 * Provider that uses $id to build either a country manager from a store and an API, or a checkout
 * step latency formula. In the manager case both providers are read on each get call. In the
 * formula case the second provider is passed on unresolved, so the formula can read its value
 * later.
 */
package com.instacart.client.country;

import com.instacart.client.api.ICApi;
import com.instacart.client.checkout.v3.analytics.ICCheckoutStepLatencyAnalyticsService;
import com.instacart.client.checkout.v3.analytics.ICCheckoutStepLatencyFormula;
import com.instacart.client.network.ICApiStore;

import javax.inject.Provider;

public final class ICCountryManager_Factory implements Provider {
    public final int $id;
    public final Provider<ICApi> apiProvider;
    public final Provider<ICApiStore> storeProvider;

    public /* synthetic */ ICCountryManager_Factory(Provider provider, Provider provider2, int i) {
        this.$id = i;
        this.storeProvider = provider;
        this.apiProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.$id) {
            case 0:
                ICApiStore store = this.storeProvider.get();
                ICApi api = this.apiProvider.get();
                return new ICCountryManager(store, api);
            default:
                // For any id other than 0, the first provider must supply a latency analytics
                // service, or this cast throws ClassCastException.
                ICCheckoutStepLatencyAnalyticsService latencyAnalyticsService = (ICCheckoutStepLatencyAnalyticsService) (Object) this.storeProvider.get();
                Provider<ICApi> apiProvider = this.apiProvider;
                return new ICCheckoutStepLatencyFormula(latencyAnalyticsService, (Provider) apiProvider);
        }
    }
}
