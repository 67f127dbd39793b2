/*
 * Builds the full-screen address update action delegate from four injected providers: the relay,
 * the focus manager, the step action delegate and the analytics service.
 */
package com.instacart.client.checkout.v3.address.update;

import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutFocusManager;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;

import javax.inject.Provider;

public final class ICFullScreenAddressUpdateActionDelegate_Factory implements Provider {
    /**
     * Held without calling get(), so creating this factory resolves none of the dependencies.
     */
    public final Provider<ICCheckoutV3Relay> relayProvider;
    public final Provider<ICCheckoutFocusManager> focusManagerProvider;
    public final Provider<ICCheckoutStepActionDelegate> stepActionsProvider;
    public final Provider<ICCheckoutAnalyticsService> analyticsServiceProvider;

    public ICFullScreenAddressUpdateActionDelegate_Factory(Provider<ICCheckoutV3Relay> relayProvider, Provider<ICCheckoutFocusManager> focusManagerProvider, Provider<ICCheckoutStepActionDelegate> stepActionsProvider, Provider<ICCheckoutAnalyticsService> analyticsServiceProvider) {
        this.relayProvider = relayProvider;
        this.focusManagerProvider = focusManagerProvider;
        this.stepActionsProvider = stepActionsProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /**
     * Each call asks every provider once, in constructor order, and returns a new delegate.
     * Nothing is cached here, so whether instances are shared depends on what the providers
     * themselves return.
     */
    @Override public Object get() {
        return new ICFullScreenAddressUpdateActionDelegate(relayProvider.get(), focusManagerProvider.get(), stepActionsProvider.get(), analyticsServiceProvider.get());
    }
}
