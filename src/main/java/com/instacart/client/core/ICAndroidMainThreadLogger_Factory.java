/*
 * Dependency-injection provider that builds one of three unrelated objects on each get() call. The
 * classId fixed at construction chooses which one, and a single upstream provider supplies the
 * only constructor argument, cast to the type the chosen case needs.
 */
package com.instacart.client.core;

import android.content.Context;

import com.instacart.client.checkout.v3.ICCheckoutFinishedStore;
import com.instacart.client.storefront.ICStorefrontPlacementFormula;
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo;

import javax.inject.Provider;

public final class ICAndroidMainThreadLogger_Factory implements Provider<Object> {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * Raw Provider: the type of its value depends on classId, so a mismatched pairing fails only
     * at get(), with a ClassCastException.
     */
    public final Provider mainThreadProvider;

    public ICAndroidMainThreadLogger_Factory(Provider mainThreadProvider, int classId) {
        this.classId = classId;
        this.mainThreadProvider = mainThreadProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new ICAndroidMainThreadLogger((ICMainThread) mainThreadProvider.get());
            case 1:
                return new ICCheckoutFinishedStore((Context) mainThreadProvider.get());
            default:
                // Any classId other than 0 or 1, including negatives, lands here.
                return new ICStorefrontPlacementFormula((ICStorefrontPlacementRepo) mainThreadProvider.get());
        }
    }
}
