/*
 * Creates a new ICToastAnalyticsService on each get call, fetching the analytics interface from
 * the wrapped provider at that moment rather than holding one.
 */
package com.instacart.client.toast;

import com.instacart.client.api.analytics.ICAnalyticsInterface;

import javax.inject.Provider;

public final class ICToastAnalyticsService_Factory implements Provider {
    public final Provider<ICAnalyticsInterface> analyticsInterfaceProvider;

    public ICToastAnalyticsService_Factory(Provider<ICAnalyticsInterface> provider) {
        this.analyticsInterfaceProvider = provider;
    }

    @Override
    public Object get() {
        return new ICToastAnalyticsService(this.analyticsInterfaceProvider.get());
    }
}
