/*
 * Acts as one of three factories, chosen by classId, and builds a new object from the one wrapped
 * provider on every get call. 0 yields an ICToastListManager from the notification repo, 1 an
 * ICNotificationSettingsManager, and any other value an ICSingleBannerCardSectionProvider.
 */
package com.instacart.client.toast;

import com.instacart.client.account.notifications.ICNotificationSettingsFormula;
import com.instacart.client.account.notifications.ICNotificationSettingsManager;
import com.instacart.client.modules.cards.ICCardControllerFactory;
import com.instacart.client.modules.cards.ICSingleBannerCardSectionProvider;

import javax.inject.Provider;

public final class ICToastListManager_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public final Provider<ICToastNotificationRepo> repoProvider;

    public ICToastListManager_Factory(Provider repoProvider, int classId) {
        this.classId = classId;
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        // Only case 0 uses the provider's value with the type its field declares. The other
        // branches cast it, so the provider passed in has to match the classId chosen.
        switch (classId) {
            case 0:
                return new ICToastListManager(this.repoProvider.get());
            case 1:
                // The intermediate Object cast lets the compiler accept a cast between types it
                // may see as unrelated. The real check happens at runtime.
                return new ICNotificationSettingsManager((ICNotificationSettingsFormula) (Object) this.repoProvider.get());
            default:
                return new ICSingleBannerCardSectionProvider((ICCardControllerFactory) (Object) this.repoProvider.get());
        }
    }
}
