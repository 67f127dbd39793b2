/*
 * Provider with two modes chosen by classId. Id 0 wraps the scheme provider's value in a new
 * ICLoggedInRouterDecorator. Any other id reads an ICProductCategoryItemsFormula from the same
 * provider and wraps it in a new ICProductCategoryItemsDataSource.
 */
package com.instacart.client.deeplink;

import com.instacart.client.storefront.collections.ICProductCategoryItemsDataSource;
import com.instacart.client.storefront.collections.ICProductCategoryItemsFormula;

import javax.inject.Provider;

public final class ICLoggedInRouterDecorator_Factory implements Provider {
    // Selects which merged factory this instance acts as.
    public final int classId;

    /**
     * Declared for the scheme, but for ids other than 0 it must supply an
     * ICProductCategoryItemsFormula, which get() casts at call time.
     */
    public final Provider<ICDeeplinkScheme> schemeProvider;

    public ICLoggedInRouterDecorator_Factory(final Provider schemeProvider1, final int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.schemeProvider = schemeProvider1;
            return;
        }
        this.schemeProvider = schemeProvider1;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0: {
                ICDeeplinkScheme scheme = schemeProvider.get();
                return new ICLoggedInRouterDecorator(scheme);
            }
            default: {
                ICProductCategoryItemsFormula formula = (ICProductCategoryItemsFormula) (Object) schemeProvider.get();
                return new ICProductCategoryItemsDataSource(formula);
            }
        }
    }
}
