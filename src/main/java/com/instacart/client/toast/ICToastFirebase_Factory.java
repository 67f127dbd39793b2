/*
 * Acts as one of five factories, chosen by classId, and builds a new object from the single
 * wrapped provider on every get call. 0 yields an ICToastFirebase, 1 an
 * ICNotificationSettingMessageFactory, 2 an ICCollectionsRepo, 3 an
 * ICBannerCardCarouselSectionProvider, and any other value an ICShouldPromptForRatingUseCase.
 */
package com.instacart.client.toast;

import com.instacart.client.account.notifications.ICNotificationSettingMessageFactory;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase;
import com.instacart.client.collections.ICCollectionsRepo;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.modules.cards.ICBannerCardCarouselSectionProvider;
import com.instacart.client.modules.cards.ICCardControllerFactory;
import com.instacart.client.rateapp.ICRateAppStore;
import com.instacart.client.receipt.orderdelivery.ICShouldPromptForRatingUseCase;

import javax.inject.Provider;

public final class ICToastFirebase_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public final Provider<ICBackgroundActionUseCase> backgroundActionUseCaseProvider;

    public ICToastFirebase_Factory(Provider backgroundActionUseCaseProvider, int classId) {
        this.classId = classId;
        this.backgroundActionUseCaseProvider = backgroundActionUseCaseProvider;
    }

    @Override
    public Object get() {
        // The field is declared as a provider of the background action use case, but erasure
        // leaves that unchecked. Branches 1 and up cast the supplied value to their own
        // constructor's type, and a provider of the wrong kind fails there with
        // ClassCastException.
        switch (classId) {
            case 0:
                return new ICToastFirebase(this.backgroundActionUseCaseProvider.get());
            case 1:
                return new ICNotificationSettingMessageFactory((ICResourceLocator) this.backgroundActionUseCaseProvider.get());
            case 2:
                return new ICCollectionsRepo((ICApolloApi) this.backgroundActionUseCaseProvider.get());
            case 3:
                // Routing the cast through Object lets it compile whatever the relation between
                // the provider's declared type and ICCardControllerFactory.
                return new ICBannerCardCarouselSectionProvider((ICCardControllerFactory) (Object) this.backgroundActionUseCaseProvider.get());
            default:
                // Every classId other than 0 through 3, negative values included, lands here.
                return new ICShouldPromptForRatingUseCase((ICRateAppStore) this.backgroundActionUseCaseProvider.get());
        }
    }
}
