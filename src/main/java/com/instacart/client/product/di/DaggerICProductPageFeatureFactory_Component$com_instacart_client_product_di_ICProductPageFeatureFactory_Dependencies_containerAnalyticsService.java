/*
 * Adapts the containerAnalyticsService accessor of ICProductPageFeatureFactory.Dependencies to a
 * javax.inject Provider, so anything injected with this provider gets the service through get()
 * without holding the Dependencies object itself.
 */
package com.instacart.client.product.di;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICProductPageFeatureFactory_Component$com_instacart_client_product_di_ICProductPageFeatureFactory_Dependencies_containerAnalyticsService
        implements Provider {
    public final ICProductPageFeatureFactory.Dependencies dependencies;

    public DaggerICProductPageFeatureFactory_Component$com_instacart_client_product_di_ICProductPageFeatureFactory_Dependencies_containerAnalyticsService(
            ICProductPageFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        // Each get() asks Dependencies again and caches nothing, so every call returns whatever
        // the accessor returns at that moment.
        ICContainerAnalyticsService provided = dependencies.containerAnalyticsService();
        Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
        return provided;
    }
}
