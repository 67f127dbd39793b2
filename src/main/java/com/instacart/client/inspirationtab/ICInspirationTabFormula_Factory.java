/*
 * Acts as a javax.inject Provider that builds a fresh object on each get. It passes five stored
 * providers, by position, to one of four constructors chosen by classId. The constructor only
 * stores the providers and the id, so the id has no effect until get. The field names and generic
 * types fit the tab formula case. For the other ids, the same slots hold providers of other types,
 * and get casts both the provider and its result to what the chosen constructor expects.
 */
package com.instacart.client.inspirationtab;

import android.content.Context;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.cart.ICCartManager;
import com.instacart.client.cart.ICReplacementUpdateHandler;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholActionDelegate;
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholModelBuilder;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.inspirationtab.analytics.ICInspirationAnalytics;
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.lowstock.ICLowStockModalUseCase;
import com.instacart.client.main.ICMainEffectRelay;
import com.instacart.client.main.ICMainRouter;
import com.instacart.client.main.integrations.ICLowStockModalIntegration;
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay;
import com.instacart.client.retailer.availability.ICRetailerAvailabilityAnalytics;
import com.instacart.client.retailer.availability.ICRetailerAvailabilityRefreshUseCase;
import com.instacart.client.retailer.availability.ICRetailerAvailabilityUseCaseImpl;

import javax.inject.Provider;

/**
 * One provider class serves four factories, chosen by classId: 0 builds
 * ICInspirationTabFormula, 1 ICCheckoutAlcoholModelBuilder, 2 ICLowStockModalIntegration, and any
 * other value ICRetailerAvailabilityUseCaseImpl.
 */
public final class ICInspirationTabFormula_Factory implements Provider {
    // Selects which of the merged factories this instance acts as; for ids other than 0
    // the providers carry other types than their declared ones.
    public final int classId;
    /**
     * Fifth slot for every id: analytics for 0, ICCheckoutStepFactory for 1,
     * ICReplacementUpdateHandler for 2, ICRetailerAvailabilityRefreshUseCase otherwise.
     */
    public final Provider<ICInspirationAnalytics> analyticsProvider;
    public final Provider<ICCartBadgeFormula> cartBadgeFormulaProvider;
    /**
     * First slot: a Context for id 1, a replacement selection relay for 2, and retailer
     * availability analytics for any other non-zero id.
     */
    public final Provider<ICLoggedInConfigurationFormula> configurationFormulaProvider;
    public final Provider<ICInspirationFeedFormula> inspirationFeedFormulaProvider;
    public final Provider<ICResourceLocator> resourceLocatorProvider;

    public ICInspirationTabFormula_Factory(Provider configurationFormulaProvider, Provider cartBadgeFormulaProvider, Provider inspirationFeedFormulaProvider, Provider resourceLocatorProvider, Provider analyticsProvider, int classId) {
        this.classId = classId;
        // All four branches assign the same five fields in the same way, so this nesting changes
        // nothing. Only the switch in get acts on the id.
        if (classId != 1) {
            if (classId != 2) {
                if (classId != 3) {
                    this.configurationFormulaProvider = configurationFormulaProvider;
                    this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
                    this.inspirationFeedFormulaProvider = inspirationFeedFormulaProvider;
                    this.resourceLocatorProvider = resourceLocatorProvider;
                    this.analyticsProvider = analyticsProvider;
                    return;
                }
                this.configurationFormulaProvider = configurationFormulaProvider;
                this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
                this.inspirationFeedFormulaProvider = inspirationFeedFormulaProvider;
                this.resourceLocatorProvider = resourceLocatorProvider;
                this.analyticsProvider = analyticsProvider;
                return;
            }
            this.configurationFormulaProvider = configurationFormulaProvider;
            this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
            this.inspirationFeedFormulaProvider = inspirationFeedFormulaProvider;
            this.resourceLocatorProvider = resourceLocatorProvider;
            this.analyticsProvider = analyticsProvider;
            return;
        }
        this.configurationFormulaProvider = configurationFormulaProvider;
        this.cartBadgeFormulaProvider = cartBadgeFormulaProvider;
        this.inspirationFeedFormulaProvider = inspirationFeedFormulaProvider;
        this.resourceLocatorProvider = resourceLocatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                // All five providers are called on every get, so each call yields a new
                // ICInspirationTabFormula. The wrapper providers the component passes in read
                // Dependencies again each time.
                return new ICInspirationTabFormula(this.configurationFormulaProvider.get(), this.cartBadgeFormulaProvider.get(), this.inspirationFeedFormulaProvider.get(), this.resourceLocatorProvider.get(), this.analyticsProvider.get());
            case 1:
                // The casts run only when get runs. A provider of the wrong type given for id 1
                // therefore fails here with ClassCastException, not at construction. For example,
                // the third slot must yield an ICCheckoutAlcoholActionDelegate.
                return new ICCheckoutAlcoholModelBuilder((Context) ((Provider) this.configurationFormulaProvider).get(), (ICCheckoutStepActionDelegate) ((Provider) this.cartBadgeFormulaProvider).get(), (ICCheckoutAlcoholActionDelegate) ((Provider) this.inspirationFeedFormulaProvider).get(), (ICCheckoutStepTextHeaderFactory) ((Provider) this.resourceLocatorProvider).get(), (ICCheckoutStepFactory) ((Provider) this.analyticsProvider).get());
            case 2:
                // Id 2 maps the slots in order to the selection relay, router, effect relay,
                // low-stock use case and update handler.
                return new ICLowStockModalIntegration((ICReplacementSelectionSavedRelay) ((Provider) this.configurationFormulaProvider).get(), (ICMainRouter) ((Provider) this.cartBadgeFormulaProvider).get(), (ICMainEffectRelay) ((Provider) this.inspirationFeedFormulaProvider).get(), (ICLowStockModalUseCase) ((Provider) this.resourceLocatorProvider).get(), (ICReplacementUpdateHandler) ((Provider) this.analyticsProvider).get());
            default:
                // Any id other than 0, 1 or 2 lands here, 3 and negative values included. Here the
                // fourth slot must yield an ICLoggedInConfigurationFormula, while for id 0 that
                // type comes through the first slot.
                return new ICRetailerAvailabilityUseCaseImpl((ICRetailerAvailabilityAnalytics) ((Provider) this.configurationFormulaProvider).get(), (ICApiServer) ((Provider) this.cartBadgeFormulaProvider).get(), (ICCartManager) ((Provider) this.inspirationFeedFormulaProvider).get(), (ICLoggedInConfigurationFormula) ((Provider) this.resourceLocatorProvider).get(), (ICRetailerAvailabilityRefreshUseCase) ((Provider) this.analyticsProvider).get());
        }
    }
}
