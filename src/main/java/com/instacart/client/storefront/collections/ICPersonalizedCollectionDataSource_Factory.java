/*
 * A Provider that creates a fresh ICPersonalizedCollectionDataSource on every get(), fed with a
 * formula taken from the injected formula provider at that moment.
 */
package com.instacart.client.storefront.collections;

import javax.inject.Provider;

public final class ICPersonalizedCollectionDataSource_Factory implements Provider {
    public final Provider<ICPersonalizedCollectionFormula> personalizedCollectionFormulaProvider;


    public ICPersonalizedCollectionDataSource_Factory(Provider<ICPersonalizedCollectionFormula> personalizedCollectionFormulaProvider) {
        this.personalizedCollectionFormulaProvider = personalizedCollectionFormulaProvider;
    }

    @Override
    public Object get() {
        // No instance is kept, so repeated calls yield distinct data sources.
        return new ICPersonalizedCollectionDataSource(personalizedCollectionFormulaProvider.get());
    }
}
