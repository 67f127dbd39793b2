/*
 * A javax.inject Provider that builds a new ICPlacementTrackingFormula on each get() call. It
 * passes in a view-analytics formula and an analytics service, both taken from the two providers
 * given at construction.
 */
package com.instacart.client.storefront.analytics;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.page.analytics.ICViewAnalyticsFormula;

import javax.inject.Provider;

public final class ICPlacementTrackingFormula_Factory implements Provider {
    public final Provider<ICViewAnalyticsFormula> viewAnalyticsFormulaProvider;
    public final Provider<ICAnalyticsInterface> analyticsServiceProvider;


    public ICPlacementTrackingFormula_Factory(Provider<ICViewAnalyticsFormula> viewAnalyticsFormulaProvider, Provider<ICAnalyticsInterface> analyticsServiceProvider) {
        this.viewAnalyticsFormulaProvider = viewAnalyticsFormulaProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so each call asks both providers again and returns a distinct
        // formula instance.
        return new ICPlacementTrackingFormula(viewAnalyticsFormulaProvider.get(), analyticsServiceProvider.get());
    }
}
