/*
 * Supplies the suggestions factory through javax.inject.Provider, asking the stored image factory
 * provider for a value on every get call.
 */
package com.instacart.client.goldilocks.replacements;

import com.instacart.client.compose.images.ICNetworkImageFactory;

import javax.inject.Provider;

public final class ICGoldilocksReplacementsSuggestionsFactory_Factory implements Provider {
    public final Provider<ICNetworkImageFactory> imageFactoryProvider;

    public ICGoldilocksReplacementsSuggestionsFactory_Factory(Provider<ICNetworkImageFactory> provider) {
        this.imageFactoryProvider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a new suggestions factory, so callers never share one instance through
        // this provider.
        return new ICGoldilocksReplacementsSuggestionsFactory(imageFactoryProvider.get());
    }
}
