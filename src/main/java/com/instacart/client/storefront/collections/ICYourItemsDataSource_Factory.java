/*
 * A Provider whose product depends on classId. With 0 it builds an ICYourItemsDataSource around
 * the provider's result. With any other value it builds an ICPickReplacementAnalyticsService from
 * that same provider's result.
 */
package com.instacart.client.storefront.collections;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.replacements.choice.ICPickReplacementAnalyticsService;
import com.instacart.client.storefront.youritems.ICYourItemsFormula;

import javax.inject.Provider;

public final class ICYourItemsDataSource_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public final Provider<ICYourItemsFormula> yourItemsFormulaProvider;

    public ICYourItemsDataSource_Factory(Provider yourItemsFormulaProvider, int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.yourItemsFormulaProvider = yourItemsFormulaProvider;
            return;
        }
        this.yourItemsFormulaProvider = yourItemsFormulaProvider;
    }

    @Override
    public Object get() {
        // When classId is not 0, the provider's value is cast to ICContainerAnalyticsService. The
        // provider supplied for that classId must yield that type, or get() throws
        // ClassCastException.
        return this.classId == 0 ? new ICYourItemsDataSource(yourItemsFormulaProvider.get()) : new ICPickReplacementAnalyticsService((ICContainerAnalyticsService) (Object) yourItemsFormulaProvider.get());
    }
}
