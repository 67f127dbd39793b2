/*
 * Builds either an ICCheckoutErrorModuleUseCase or an ICExpressActionRouterFactory from the same
 * two providers, chosen by classId. Each get() pulls both providers and returns a new object, with
 * no caching.
 */
package com.instacart.client.checkout.v3;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.express.actions.ICExpressActionRouterFactory;
import com.instacart.client.express.containers.ICExpressSubscriptionEvents;

import javax.inject.Provider;

public final class ICCheckoutErrorModuleUseCase_Factory implements Provider {
    // Selects which type this shared factory builds: 0 for the error module use case, otherwise the express action router factory.
    public final int classId;

    public final Provider<ICCheckoutV3Relay> relayProvider;

    public final Provider<ICCheckoutFocusManager> focusManagerProvider;

    public ICCheckoutErrorModuleUseCase_Factory(Provider relayProvider, Provider focusManagerProvider, int classId) {

        this.classId = classId;
        this.relayProvider = relayProvider;
        this.focusManagerProvider = focusManagerProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new ICCheckoutErrorModuleUseCase(relayProvider.get(), focusManagerProvider.get());
            default:
                // For a nonzero classId the stored providers must yield
                // ICExpressSubscriptionEvents and ICContainerAnalyticsService, because their
                // values are cast to those types here.
                return new ICExpressActionRouterFactory(
                        (ICExpressSubscriptionEvents) (Object) relayProvider.get(),
                        (ICContainerAnalyticsService) (Object) focusManagerProvider.get());
        }
    }
}
