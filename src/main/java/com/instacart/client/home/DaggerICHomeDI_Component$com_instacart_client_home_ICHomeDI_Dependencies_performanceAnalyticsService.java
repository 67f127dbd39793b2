/*
 * Supplies the performance analytics service to dependency injection, asking the held Dependencies
 * object for it on every get call rather than caching the result.
 */
package com.instacart.client.home;

import com.instacart.client.analytics.ICPerformanceAnalyticsService;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICHomeDI_Component$com_instacart_client_home_ICHomeDI_Dependencies_performanceAnalyticsService implements Provider<ICPerformanceAnalyticsService> {
    public final ICHomeDI.Dependencies dependencies;

    public DaggerICHomeDI_Component$com_instacart_client_home_ICHomeDI_Dependencies_performanceAnalyticsService(ICHomeDI.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override // javax.inject.Provider
    public ICPerformanceAnalyticsService get() {
        ICPerformanceAnalyticsService performanceAnalyticsService = this.dependencies.performanceAnalyticsService();
        // Null is rejected with a NullPointerException carrying this message, so every value
        // handed to the component's consumers is non-null.
        Objects.requireNonNull(performanceAnalyticsService, "Cannot return null from a non-@Nullable component method");
        return performanceAnalyticsService;
    }
}
