/*
 * Implements the cross-retailer search Component by forwarding each of its four delegate-factory
 * accessors to the Dependencies object given at construction. Callers get back exactly what
 * Dependencies returns; nothing is created or cached here.
 */
package com.instacart.client.crossretailersearch;

/**
 * Holds the Dependencies passed in.
 */
public final class DaggerICCrossRetailerSearchFeatureFactory_Component implements ICCrossRetailerSearchFeatureFactory.Component {
    public final ICCrossRetailerSearchFeatureFactory.Dependencies dependencies;

    public DaggerICCrossRetailerSearchFeatureFactory_Component(ICCrossRetailerSearchFeatureFactory.Dependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
    }

    @Override
    public com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory trackableRowDelegateFactory() {
        // Each accessor calls Dependencies again on every invocation instead of storing the
        // result.
        return dependencies.trackableRowDelegateFactory();
    }

    @Override
    public com.instacart.client.ui.delegates.ICDividerDelegateFactory dividerDelegateFactory() {
        return dependencies.dividerDelegateFactory();
    }

    @Override
    public com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory recipeCardGridDelegateFactory() {
        return dependencies.recipeCardGridDelegateFactory();
    }

    @Override
    public com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory itemCardCarouselDelegateFactory() {
        return dependencies.itemCardCarouselDelegateFactory();
    }
}
