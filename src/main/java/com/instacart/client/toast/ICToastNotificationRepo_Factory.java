/*
 * Acts as one of five factories, chosen by classId, and builds a new object on every get call from
 * the single wrapped provider. 0 yields an ICToastNotificationRepo from the API server, 1 an
 * ICNotificationSettingsAnalyticsService, 2 an ICDeeplinkRetailerExtractor, 3 an
 * ICReplacementUpdateHandler, and any other value an ICAlcoholComplianceUseCase.
 */
package com.instacart.client.toast;

import com.instacart.client.account.notifications.analytics.ICNotificationSettingsAnalyticsService;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.auth.ICDeeplinkRetailerExtractor;
import com.instacart.client.cart.ICReplacementUpdateHandler;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.alcohol.ICAlcoholComplianceUseCase;
import com.instacart.client.deeplink.ICLoggedOutDeeplinkStore;
import com.instacart.client.itemdetail.container.ICSaveReplacementAction;

import javax.inject.Provider;

public final class ICToastNotificationRepo_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public final Provider<ICApiServer> serverProvider;

    public ICToastNotificationRepo_Factory(Provider serverProvider, int classId) {
        this.classId = classId;
        this.serverProvider = serverProvider;
    }

    @Override
    public Object get() {
        // The provider is read fresh in each branch. In branches 1 and up its value is cast to the
        // needed type, and a mismatch surfaces as ClassCastException only when get is called.
        switch (classId) {
            case 0:
                return new ICToastNotificationRepo(this.serverProvider.get());
            case 1:
                return new ICNotificationSettingsAnalyticsService((ICAnalyticsInterface) this.serverProvider.get());
            case 2:
                return new ICDeeplinkRetailerExtractor((ICLoggedOutDeeplinkStore) this.serverProvider.get());
            case 3:
                // Going through Object allows a cast the compiler might otherwise reject as
                // inconvertible, leaving the check to runtime.
                return new ICReplacementUpdateHandler((ICSaveReplacementAction) (Object) this.serverProvider.get());
            default:
                return new ICAlcoholComplianceUseCase((ICCheckoutStepService) (Object) this.serverProvider.get());
        }
    }
}
