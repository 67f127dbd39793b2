/*
 * Builds a new object on every get() from three providers, fetching their values in field order.
 * The result is a deeplink service for id 0, a sign-up flow state use case for id 1, a checkout
 * delivery instructions action delegate for id 2, or a pickup vehicle info form provider for any
 * other id. The constructor stores the three providers the same way for every id. So classId alone
 * decides both which object is built and how each provider's value is cast.
 */
package com.instacart.client.deeplink;

import android.content.Context;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService;
import com.instacart.client.auth.sso.facebook.ICSignUpFlowStateUseCase;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsActionDelegate;
import com.instacart.client.configuration.ICApiUrlInterface;
import com.instacart.client.country.ICCountryService;
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase;
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoRelay;
import com.instacart.client.vehicleinfo.providers.ICPickupVehicleInfoFormProvider;

import javax.inject.Provider;

import kotlin.Unit;

/**
 * Four factories share this class through classId, and the field names and generic types
 * describe only id 0. Other ids put different objects into the same three providers.
 */
public final class ICDeeplinkServiceImpl_Factory implements Provider {
    // Selects which merged factory this instance acts as.
    public final int classId;

    /**
     * Supplies a Context for id 0 and the default branch, an ICLoggedOutAnalyticsService for id 1,
     * and an ICCheckoutV3Relay for id 2.
     */
    public final Provider<Context> contextProvider;

    /**
     * Holds ICCountryService, ICCheckoutStepService or ICPickupVehicleInfoRelay for id 1, id 2 and
     * the rest.
     */
    public final Provider<ICDeeplinkStore> configurationProvider;

    /**
     * Holds ICLoggedOutFlowInfoUseCase, ICCheckoutAnalyticsService or ICAnalyticsInterface for id
     * 1, id 2 and the rest.
     */
    public final Provider<ICApiUrlInterface> apiUrlServiceProvider;

    public ICDeeplinkServiceImpl_Factory(final Provider contextProvider1,
                                         final Provider configurationProvider1,
                                         final Provider apiUrlServiceProvider1,
                                         final int classId) {
        this.classId = classId;
        if (classId != 1) {
            if (classId != 2) {
                if (classId != 3) {
                    this.contextProvider = contextProvider1;
                    this.configurationProvider = configurationProvider1;
                    this.apiUrlServiceProvider = apiUrlServiceProvider1;
                    return;
                }
                this.contextProvider = contextProvider1;
                this.configurationProvider = configurationProvider1;
                this.apiUrlServiceProvider = apiUrlServiceProvider1;
                return;
            }
            this.contextProvider = contextProvider1;
            this.configurationProvider = configurationProvider1;
            this.apiUrlServiceProvider = apiUrlServiceProvider1;
            return;
        }
        this.contextProvider = contextProvider1;
        this.configurationProvider = configurationProvider1;
        this.apiUrlServiceProvider = apiUrlServiceProvider1;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0: {
                Context context = contextProvider.get();
                ICDeeplinkStore store = configurationProvider.get();
                ICApiUrlInterface apiUrlService = apiUrlServiceProvider.get();
                return new ICDeeplinkServiceImpl(context, store, apiUrlService);
            }
            case 1: {
                ICLoggedOutAnalyticsService analyticsService = (ICLoggedOutAnalyticsService) contextProvider.get();
                // If a provider is bound to the wrong type, these casts throw ClassCastException
                // at get() time rather than at construction.
                ICCountryService countryService = (ICCountryService) (Object) configurationProvider.get();
                ICLoggedOutFlowInfoUseCase flowInfoUseCase = (ICLoggedOutFlowInfoUseCase) apiUrlServiceProvider.get();
                return new ICSignUpFlowStateUseCase(analyticsService, countryService, flowInfoUseCase);
            }
            case 2: {
                ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) contextProvider.get();
                ICCheckoutStepService stepService = (ICCheckoutStepService) (Object) configurationProvider.get();
                ICCheckoutAnalyticsService analyticsService = (ICCheckoutAnalyticsService) (Object) apiUrlServiceProvider.get();
                return new ICCheckoutDeliveryInstructionsActionDelegate(relay, stepService, analyticsService);
            }
            default: {
                // All three providers are still invoked in this branch, so each get() triggers
                // them in the same order as the other branches.
                Context context = contextProvider.get();
                // Captured by the lambda below, so this one relay instance receives every effect
                // emitted by the built form provider.
                ICPickupVehicleInfoRelay relay = (ICPickupVehicleInfoRelay) (Object) configurationProvider.get();
                ICAnalyticsInterface analytics = (ICAnalyticsInterface) apiUrlServiceProvider.get();
                // As ICPickupVehicleInfoSectionProviders does: effects go to the relay (context and analytics unused).
                return new ICPickupVehicleInfoFormProvider(effect -> {
                    // Each effect is pushed into the relay's inner relay. Returning Unit.INSTANCE
                    // satisfies the Kotlin function type the constructor takes.
                    relay.getRelay().accept(effect);
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
