/*
 * Supplies the general row factory to the wind-down graph by asking the dependencies on each get
 * call, without caching the result.
 */
package com.instacart.client.winddown;

import com.instacart.client.modules.views.ICGeneralRowFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICWindDownComponent$com_instacart_client_winddown_ICWindDownFeatureFactory_Dependencies_generalRowFactory implements Provider {
    public final ICWindDownFeatureFactory.Dependencies dependencies;

    public DaggerICWindDownComponent$com_instacart_client_winddown_ICWindDownFeatureFactory_Dependencies_generalRowFactory(ICWindDownFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        ICGeneralRowFactory generalRowFactory = this.dependencies.generalRowFactory();
        // A null factory from the dependencies fails here with a NullPointerException rather than
        // being handed to code that expects a value.
        Objects.requireNonNull(generalRowFactory, "Cannot return null from a non-@Nullable component method");
        return generalRowFactory;
    }
}
