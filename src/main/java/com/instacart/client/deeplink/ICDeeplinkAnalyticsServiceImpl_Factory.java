/*
 * Provider that builds one of two objects, chosen by classId. Id 0 wraps the analytics provider's
 * value in a new ICDeeplinkAnalyticsServiceImpl. Any other id casts the same provider's value to
 * ICApolloApi and returns a new ICDiscoverItemsFormula. The constructor stores the provider the
 * same way for every id.
 */
package com.instacart.client.deeplink;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.storefront.collections.ICDiscoverItemsFormula;

import javax.inject.Provider;

public final class ICDeeplinkAnalyticsServiceImpl_Factory implements Provider {
    // Selects which merged factory this instance acts as.
    public final int classId;

    public final Provider<ICAnalyticsInterface> analyticsProvider;

    public ICDeeplinkAnalyticsServiceImpl_Factory(final Provider analyticsProvider1, final int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.analyticsProvider = analyticsProvider1;
            return;
        }
        this.analyticsProvider = analyticsProvider1;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0: {
                ICAnalyticsInterface analytics = analyticsProvider.get();
                return new ICDeeplinkAnalyticsServiceImpl(analytics);
            }
            default: {
                // For non-zero ids the provider must supply an ICApolloApi, or this cast throws
                // ClassCastException when get() runs.
                ICApolloApi apolloApi = (ICApolloApi) analyticsProvider.get();
                return new ICDiscoverItemsFormula(apolloApi);
            }
        }
    }
}
