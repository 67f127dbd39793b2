/*
 * Builds a new object on every get call, choosing the type by classId: 0 yields an
 * ICPromotionFormula, and any other value yields an ICCollectionHubTabsRenderModelFactory. Both
 * branches read the one wrapped provider, whose declared type argument names the analytics
 * service.
 */
package com.instacart.client.storefront.promotion;

import com.instacart.client.api.analytics.ICTrackableAnalyticsService;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubTabsRenderModelFactory;
import com.instacart.client.core.ICResourceLocator;

import javax.inject.Provider;

public final class ICPromotionFormula_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public final Provider<ICTrackableAnalyticsService> trackableAnalyticsProvider;

    public ICPromotionFormula_Factory(Provider trackableAnalyticsProvider, int classId) {
        this.classId = classId;
        this.trackableAnalyticsProvider = trackableAnalyticsProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new ICPromotionFormula(this.trackableAnalyticsProvider.get());
            default:
                // Generic erasure means the provider's type argument is not checked at runtime. So
                // for any classId other than 0, this cast to ICResourceLocator decides whether the
                // supplied value fits.
                return new ICCollectionHubTabsRenderModelFactory((ICResourceLocator) this.trackableAnalyticsProvider.get());
        }
    }
}
