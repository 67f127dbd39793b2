/*
 * Builds one of two objects on each get(), chosen by classId: 0 gives an
 * ICBranchAnalyticsServiceImpl from a Context and an ICGlobalParametersDecorator, while any other
 * value, such as 1 or 5, gives an ICOrderSuccessReplacementHeaderSectionProvider from the same two
 * provider fields. The providers are fixed at construction and get() keeps no instance of its own,
 * so any caching is up to whoever wraps this factory.
 */
package com.instacart.client.deeplink.branch;

import android.content.Context;

import com.instacart.client.api.analytics.ICGlobalParametersDecorator;
import com.instacart.client.ordersuccess.ICOrderSuccessAnalyticsService;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementHeaderSectionProvider;

import javax.inject.Provider;

// Shared factory: id 0 builds the Branch analytics service, any other id the replacement header section provider.
public final class ICBranchAnalyticsServiceImpl_Factory implements Provider {
    public final int classId;
    public final Provider<Context> contextProvider;
    public final Provider<ICGlobalParametersDecorator> globalParametersDecoratorProvider;

    /**
     * Both branches store the same two providers, so classId only changes what get() builds.
     */
    public ICBranchAnalyticsServiceImpl_Factory(Provider contextProvider, Provider globalParametersDecoratorProvider, int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.contextProvider = contextProvider;
            this.globalParametersDecoratorProvider = globalParametersDecoratorProvider;
        } else {
            this.contextProvider = contextProvider;
            this.globalParametersDecoratorProvider = globalParametersDecoratorProvider;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                return new ICBranchAnalyticsServiceImpl(this.contextProvider.get(), this.globalParametersDecoratorProvider.get());
            default:
                // For this case the two providers must really supply an ICOrderSuccessRelay and an
                // ICOrderSuccessAnalyticsService despite their declared field types, or these
                // casts throw ClassCastException.
                return new ICOrderSuccessReplacementHeaderSectionProvider((ICOrderSuccessRelay) (Object) this.contextProvider.get(), (ICOrderSuccessAnalyticsService) (Object) this.globalParametersDecoratorProvider.get());
        }
    }
}
