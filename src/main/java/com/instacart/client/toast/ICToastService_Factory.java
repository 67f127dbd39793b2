/*
 * Acts as one of four factories, chosen by classId, each taking four dependencies from the four
 * wrapped providers on every get call. 0 yields an ICToastService from the analytics service,
 * notification repo, list manager and toast firebase, 1 an ICCheckoutTotalsModelBuilder, 2 an
 * ICLoggingManager, and any other value an ICRecipesCollectionFormula.
 */
package com.instacart.client.toast;

import android.content.Context;

import com.instacart.client.ICAppInfo;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.charity.ICCharityUseCase;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsModelBuilder;
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate;
import com.instacart.client.core.logging.ICLoggingDenylist;
import com.instacart.client.core.logging.ICLoggingManager;
import com.instacart.client.core.logging.ICSentryTree;
import com.instacart.client.datadog.ICDataDog;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.recipes.collection.ICRecipesCollectionFormula;
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsFormula;
import com.instacart.client.recipes.collection.fixed.ICFixedRecipeContentFormula;

import javax.inject.Provider;

public final class ICToastService_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * These four fields hold the provider types that case 0 needs. For other classIds they carry
     * whatever the caller passed, and the branch casts decide if it fits.
     */
    public final Provider<ICToastAnalyticsService> analyticsServiceProvider;
    public final Provider<ICToastNotificationRepo> repoProvider;
    public final Provider<ICToastListManager> toastListManagerProvider;
    public final Provider<ICToastFirebase> toastFirebaseProvider;

    public ICToastService_Factory(Provider analyticsServiceProvider, Provider repoProvider, Provider toastListManagerProvider, Provider toastFirebaseProvider, int classId) {
        this.classId = classId;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.repoProvider = repoProvider;
        this.toastListManagerProvider = toastListManagerProvider;
        this.toastFirebaseProvider = toastFirebaseProvider;
    }

    @Override
    public Object get() {
        // Every branch reads all four providers in the same order, so the arguments are matched by
        // position, not by field name. For example, with classId 1 the value from
        // analyticsServiceProvider becomes the Context and the one from toastFirebaseProvider the
        // ICCharityUseCase.
        switch (classId) {
            case 0:
                return new ICToastService(this.analyticsServiceProvider.get(), this.repoProvider.get(), this.toastListManagerProvider.get(), this.toastFirebaseProvider.get());
            case 1:
                return new ICCheckoutTotalsModelBuilder((Context) (Object) this.analyticsServiceProvider.get(), (ICCheckoutV3Relay) (Object) this.repoProvider.get(), (ICExpressPlacementActionDelegate) (Object) this.toastListManagerProvider.get(), (ICCharityUseCase) (Object) this.toastFirebaseProvider.get());
            case 2:
                // With classId 2, repoProvider has to supply an ICDataDog and
                // toastListManagerProvider an ICSentryTree. Otherwise the matching cast throws
                // ClassCastException.
                return new ICLoggingManager((ICAppInfo) (Object) this.analyticsServiceProvider.get(), (ICDataDog) (Object) this.repoProvider.get(), (ICSentryTree) (Object) this.toastListManagerProvider.get(), (ICLoggingDenylist) (Object) this.toastFirebaseProvider.get());
            default:
                // Any classId other than 0, 1 or 2 reaches this branch, including out-of-range
                // values.
                return new ICRecipesCollectionFormula((ICLoggedInConfigurationFormula) (Object) this.analyticsServiceProvider.get(), (ICCartBadgeFormula) (Object) this.repoProvider.get(), (ICFixedRecipeContentFormula) (Object) this.toastListManagerProvider.get(), (ICRecipeThemesAndSetsFormula) (Object) this.toastFirebaseProvider.get());
        }
    }
}
