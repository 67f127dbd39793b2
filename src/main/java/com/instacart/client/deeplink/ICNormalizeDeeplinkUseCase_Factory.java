/*
 * Each get() reads both providers once, in field order, and returns a new object. That object is
 * an ICNormalizeDeeplinkUseCase for id 0, an ICItemComboModalUseCase for id 1, or an
 * ICReferralModuleSectionProvider for any other id. The constructor stores the providers
 * identically on every branch, so only get() depends on classId.
 */
package com.instacart.client.deeplink;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.orderahead.combo.ICItemComboModalUseCase;
import com.instacart.client.orderahead.combo.ICItemComboRepo;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.referrals.ICReferralModuleSectionProvider;
import com.instacart.client.referral.ICReferralFormula;
import com.instacart.library.network.ILServerManager;

import javax.inject.Provider;

/**
 * Three factories share this class, and classId picks which object get() builds. The provider
 * field types fit only id 0.
 */
public final class ICNormalizeDeeplinkUseCase_Factory implements Provider {
    // Selects which merged factory this instance acts as.
    public final int classId;

    /**
     * Supplies an ICLoggedInConfigurationFormula for id 1 and an ICReferralFormula for the other
     * non-zero ids.
     */
    public final Provider<ICInstacartApiServer> apiServerProvider;

    /**
     * Supplies an ICItemComboRepo for id 1 and an ICOrderSuccessRelay for the remaining non-zero
     * ids.
     */
    public final Provider<ILServerManager> serverManagerProvider;

    public ICNormalizeDeeplinkUseCase_Factory(final Provider apiServerProvider1,
                                              final Provider serverManagerProvider1,
                                              final int classId) {
        // There is no range check: every id other than 0 and 1 ends up in the default branch of
        // get().
        this.classId = classId;
        if (classId != 1) {
            if (classId != 2) {
                this.apiServerProvider = apiServerProvider1;
                this.serverManagerProvider = serverManagerProvider1;
                return;
            }
            this.apiServerProvider = apiServerProvider1;
            this.serverManagerProvider = serverManagerProvider1;
            return;
        }
        this.apiServerProvider = apiServerProvider1;
        this.serverManagerProvider = serverManagerProvider1;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0: {
                ICInstacartApiServer apiServer = apiServerProvider.get();
                ILServerManager serverManager = serverManagerProvider.get();
                return new ICNormalizeDeeplinkUseCase(apiServer, serverManager);
            }
            case 1: {
                ICLoggedInConfigurationFormula formula = (ICLoggedInConfigurationFormula) (Object) apiServerProvider.get();
                // A provider bound to the wrong type fails with ClassCastException here, when
                // get() runs, not at construction.
                ICItemComboRepo repo = (ICItemComboRepo) (Object) serverManagerProvider.get();
                return new ICItemComboModalUseCase(formula, repo);
            }
            default: {
                // Reached for id 2 and for any negative or larger id.
                ICReferralFormula formula = (ICReferralFormula) apiServerProvider.get();
                ICOrderSuccessRelay relay = (ICOrderSuccessRelay) (Object) serverManagerProvider.get();
                return new ICReferralModuleSectionProvider(formula, relay);
            }
        }
    }
}
