/*
 * Builds one of two objects from a pair of stored providers, chosen by classId at construction.
 * Each get() asks both providers for a fresh value and wraps them in a new object; nothing is
 * cached. For classId 0, any other value, negative included, falls to the default branch.
 */
package com.instacart.client.checkout.v3;

import android.content.Context;

import com.instacart.client.account.notifications.ICAccountNotificationSettingsUseCaseImpl;
import com.instacart.client.api.account.notifications.ICNotificationSettingsRepo;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.promocode.ICRedeemPromoCodeRepo;

import javax.inject.Provider;

public final class ICApplyPromoCodeUseCase_Factory implements Provider {
    // Selects which type this shared factory builds: 0 for the promo code use case, otherwise the notification settings use case.
    public final int classId;

    public final Provider<Context> contextProvider;

    public final Provider<ICRedeemPromoCodeRepo> redeemPromoCodeRepoProvider;

    public ICApplyPromoCodeUseCase_Factory(Provider contextProvider, Provider redeemPromoCodeRepoProvider, int classId) {

        this.classId = classId;
        this.contextProvider = contextProvider;
        this.redeemPromoCodeRepoProvider = redeemPromoCodeRepoProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new ICApplyPromoCodeUseCase(contextProvider.get(), redeemPromoCodeRepoProvider.get());
            default:
                // The same two providers are reused here, cast through Object to
                // ICLoggedInConfigurationFormula and ICNotificationSettingsRepo. For a nonzero
                // classId the caller must pass providers yielding those types, or this call throws
                // ClassCastException.
                return new ICAccountNotificationSettingsUseCaseImpl(
                        (ICLoggedInConfigurationFormula) (Object) contextProvider.get(),
                        (ICNotificationSettingsRepo) (Object) redeemPromoCodeRepoProvider.get());
        }
    }
}
