/*
 * A factory shared by two products and chosen by classId. A classId of 0 builds ICDealsStoreImpl
 * from the provided Context; any other value builds an ICCollectionSubjectProductFormula from the
 * same provider's result.
 */
package com.instacart.client.deals;

import android.content.Context;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.storefront.collections.ICCollectionSubjectProductFormula;

import javax.inject.Provider;

public final class ICDealsStoreImpl_Factory implements Provider {
    // Selects which object this shared factory creates
    public final int classId;
    public final Provider<Context> contextProvider;

    public ICDealsStoreImpl_Factory(Provider provider, int id) {
        classId = id;
        if (id != 1) {
            this.contextProvider = provider;
            return;
        }
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                {
                    Context context = this.contextProvider.get();
                    return new ICDealsStoreImpl(context);
                }
            default:
                {
                    // With a non-zero id, the provider's result must be an ICApolloApi, or this
                    // cast throws ClassCastException.
                    ICApolloApi api = (ICApolloApi) this.contextProvider.get();
                    return new ICCollectionSubjectProductFormula(api);
                }
        }
    }
}
