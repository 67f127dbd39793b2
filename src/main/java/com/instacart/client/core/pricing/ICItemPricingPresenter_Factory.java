/*
 * A provider that builds one of four objects from a single wrapped dependency provider, chosen by
 * classId at construction. get() fetches the dependency again, casts it to the type its branch
 * needs, and constructs a new instance on every call. The static create method fixes classId 2, so
 * its instances build ICViewAnalyticsTracker.
 */
package com.instacart.client.core.pricing;

import com.instacart.client.autosuggest.ICAutosuggestInitialTermsUseCase;
import com.instacart.client.autosuggest.ICAutosuggestRepo;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.items.pricing.ICItemPriceUpdateManager;
import com.instacart.client.page.analytics.ICPageAnalytics;
import com.instacart.client.page.analytics.ICViewAnalyticsTracker;
import com.instacart.client.integrations.cart.ICCartEventProducerImpl;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ICItemPricingPresenter_Factory implements Provider<Object> {
    // Selects which object get() builds from the provided dependency.
    public final int classId;
    /**
     * Holds the dependency for whichever object classId selects; a value of any other type fails
     * the cast in get() with ClassCastException.
     */
    public final Provider<?> priceUpdateManagerProvider;

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                Object manager = this.priceUpdateManagerProvider.get();
                return new ICItemPricingPresenter((ICItemPriceUpdateManager) manager);
            case 1:
                Object repo = this.priceUpdateManagerProvider.get();
                return new ICAutosuggestInitialTermsUseCase((ICAutosuggestRepo) repo);
            case 2:
                Object analytics = this.priceUpdateManagerProvider.get();
                return new ICViewAnalyticsTracker((ICPageAnalytics) analytics);
            // Any classId other than 0 to 2 builds the cart event producer.
            default:
                ICCartService cartService = (ICCartService) this.priceUpdateManagerProvider.get();
                Intrinsics.checkNotNullParameter(cartService, "cartService");
                return new ICCartEventProducerImpl(cartService);
        }
    }

    public ICItemPricingPresenter_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.priceUpdateManagerProvider = provider;
    }

    public static ICItemPricingPresenter_Factory create(Provider<ICPageAnalytics> provider) {
        return new ICItemPricingPresenter_Factory(provider, 2);
    }
}
