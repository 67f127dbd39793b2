/*
 * Exposes the Context held by ICProductPageFeatureFactory.Dependencies as a javax.inject Provider,
 * reading it from Dependencies on every get() call.
 */
package com.instacart.client.product.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICProductPageFeatureFactory_Component$com_instacart_client_product_di_ICProductPageFeatureFactory_Dependencies_context
        implements Provider {
    public final ICProductPageFeatureFactory.Dependencies dependencies;

    public DaggerICProductPageFeatureFactory_Component$com_instacart_client_product_di_ICProductPageFeatureFactory_Dependencies_context(
            ICProductPageFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        Context provided = dependencies.context();
        // A null Context from Dependencies raises a NullPointerException carrying this message
        // instead of being passed on to the object being injected.
        Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
        return provided;
    }
}
