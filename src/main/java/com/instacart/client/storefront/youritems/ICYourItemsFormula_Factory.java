/*
 * Creates a new ICYourItemsFormula on each get call, asking the wrapped provider for the Apollo
 * API anew every time.
 */
package com.instacart.client.storefront.youritems;

import com.instacart.client.apollo.ICApolloApi;

import javax.inject.Provider;

public final class ICYourItemsFormula_Factory implements Provider {
    public final Provider<ICApolloApi> apolloApiProvider;

    public ICYourItemsFormula_Factory(Provider<ICApolloApi> provider) {
        this.apolloApiProvider = provider;
    }

    @Override
    public Object get() {
        return new ICYourItemsFormula(this.apolloApiProvider.get());
    }
}
