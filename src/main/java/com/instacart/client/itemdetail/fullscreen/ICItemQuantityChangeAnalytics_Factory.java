/*
 * Builds an ICItemQuantityChangeAnalytics when asked, using three injected providers: one for the
 * cart service, one for the cart analytics helper and one for the general analytics interface.
 * Each get call reads every provider and passes the three results to the constructor.
 */
package com.instacart.client.itemdetail.fullscreen;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.cart.ICCartService;

import javax.inject.Provider;

public final class ICItemQuantityChangeAnalytics_Factory implements Provider {
    public final Provider<ICCartService> cartServiceProvider;
    public final Provider<ICItemQuantityChangeAnalytics.Analytics> cartAnalyticsProvider;
    public final Provider<ICAnalyticsInterface> analyticsProvider;

    public ICItemQuantityChangeAnalytics_Factory(Provider<ICCartService> cartServiceProvider, Provider<ICItemQuantityChangeAnalytics.Analytics> cartAnalyticsProvider, Provider<ICAnalyticsInterface> analyticsProvider) {
        this.cartServiceProvider = cartServiceProvider;
        this.cartAnalyticsProvider = cartAnalyticsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * This factory keeps no instance, so each call builds a new object. The providers are read in
     * constructor order, from the cart service to the analytics interface.
     */
    @Override // javax.inject.Provider
    public Object get() {
        return new ICItemQuantityChangeAnalytics(this.cartServiceProvider.get(), this.cartAnalyticsProvider.get(), this.analyticsProvider.get());
    }
}
