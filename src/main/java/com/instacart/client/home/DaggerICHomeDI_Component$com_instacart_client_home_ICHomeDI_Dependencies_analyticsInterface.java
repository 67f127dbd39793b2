/*
 * Supplies the analytics interface to dependency injection by reading it from the component's
 * Dependencies object on each get call.
 */
package com.instacart.client.home;

import com.instacart.client.api.analytics.ICAnalyticsInterface;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICHomeDI_Component$com_instacart_client_home_ICHomeDI_Dependencies_analyticsInterface implements Provider<ICAnalyticsInterface> {
    public final ICHomeDI.Dependencies dependencies;

    public DaggerICHomeDI_Component$com_instacart_client_home_ICHomeDI_Dependencies_analyticsInterface(ICHomeDI.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override // javax.inject.Provider
    public ICAnalyticsInterface get() {
        ICAnalyticsInterface analyticsInterface = this.dependencies.analyticsInterface();
        // A null from dependencies is turned into a NullPointerException with this message, so
        // consumers never receive null.
        Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
        return analyticsInterface;
    }
}
