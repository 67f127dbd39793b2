/*
 * Wraps the generalRowFactory accessor of ICProductPageFeatureFactory.Dependencies in a
 * javax.inject Provider, so the row factory is fetched from Dependencies each time get() is
 * called.
 */
package com.instacart.client.product.di;

import com.instacart.client.modules.views.ICGeneralRowFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICProductPageFeatureFactory_Component$com_instacart_client_product_di_ICProductPageFeatureFactory_Dependencies_generalRowFactory
        implements Provider {
    public final ICProductPageFeatureFactory.Dependencies dependencies;

    public DaggerICProductPageFeatureFactory_Component$com_instacart_client_product_di_ICProductPageFeatureFactory_Dependencies_generalRowFactory(
            ICProductPageFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        ICGeneralRowFactory provided = dependencies.generalRowFactory();
        // If Dependencies returns null, this throws NullPointerException with the given message,
        // so get() never returns null.
        Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
        return provided;
    }
}
