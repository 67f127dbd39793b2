/*
 * Builds the express cash back action delegate from the checkout relay, step service, express
 * placement use case and analytics service, each taken from its own provider.
 */
package com.instacart.client.checkout.v3.expresscashback;

import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;

import javax.inject.Provider;

public final class ICExpressCashBackActionDelegate_Factory implements Provider {
    public final Provider<ICCheckoutV3Relay> relayProvider;
    public final Provider<ICCheckoutStepService> stepServiceProvider;
    public final Provider<ICExpressPlacementUseCase> expressPlacementUseCaseProvider;
    public final Provider<ICCheckoutAnalyticsService> analyticsServiceProvider;

    public ICExpressCashBackActionDelegate_Factory(Provider<ICCheckoutV3Relay> relayProvider, Provider<ICCheckoutStepService> stepServiceProvider, Provider<ICExpressPlacementUseCase> expressPlacementUseCaseProvider, Provider<ICCheckoutAnalyticsService> analyticsServiceProvider) {
        this.relayProvider = relayProvider;
        this.stepServiceProvider = stepServiceProvider;
        this.expressPlacementUseCaseProvider = expressPlacementUseCaseProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /**
     * The providers are queried in the delegate's constructor order on every call, and a new
     * delegate is returned each time. Any sharing of the four dependencies comes from the
     * providers, not from this factory.
     */
    @Override public Object get() {
        return new ICExpressCashBackActionDelegate(relayProvider.get(), stepServiceProvider.get(), expressPlacementUseCaseProvider.get(), analyticsServiceProvider.get());
    }
}
