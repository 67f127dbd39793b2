/*
 * One provider class builds either of two unrelated types, chosen by classId at construction and
 * checked on every get call. The single stored provider feeds whichever constructor is chosen.
 */
package com.instacart.client.graphql.retailers;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.collectionhub.ICCollectionHubRepo;
import com.instacart.client.storefront.collections.ICCollectionHubCollectionProductsFormula;

import javax.inject.Provider;

public final class ICRetailerInventorySessionRepo_Factory implements Provider {
    // Selects which type this shared factory builds: 0 for the inventory session repo, otherwise the collection products formula.
    public final int classId;
    public final Provider<ICApolloApi> apolloApiProvider;

    public ICRetailerInventorySessionRepo_Factory(Provider provider, int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.apolloApiProvider = provider;
            return;
        }
        this.apolloApiProvider = provider;
    }

    @Override
    public Object get() {
        // Only 0 selects the repo; 1 and any other value go to the default branch.
        switch (classId) {
            case 0:
                return new ICRetailerInventorySessionRepo(apolloApiProvider.get());
            default:
                // For this branch the supplied provider must yield an ICCollectionHubRepo; any
                // other value fails the cast with ClassCastException.
                return new ICCollectionHubCollectionProductsFormula((ICCollectionHubRepo) apolloApiProvider.get());
        }
    }
}
