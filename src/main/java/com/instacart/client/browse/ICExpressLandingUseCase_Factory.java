/*
 * Builds one of four objects from a single wrapped provider, with classId choosing which. Each
 * get() call asks the wrapped provider for a value, casts it to the input type that classId
 * expects, and passes it to a new instance of the target class.
 */
package com.instacart.client.browse;

import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.express.containers.ICExpressLandingDirectiveCache;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.storechooser.pickup.ICPickupLocationsPreviewModuleDataService;
import com.instacart.client.winddown.section.ICWindDownHeaderSectionProvider;

import javax.inject.Provider;

/**
 * One provider class serving four bindings; classId selects which object get() builds from the
 * single wrapped provider.
 */
public final class ICExpressLandingUseCase_Factory implements Provider {
    public final int classId;
    /**
     * The field is declared for the directive cache, but for classIds 1 to 3 it is given a
     * provider of another type; get() casts through Object to reach that type.
     */
    public final Provider<ICExpressLandingDirectiveCache> containerVisibilityHelperProvider;

    /**
     * Every branch stores the provider the same way; i is kept only so get() can choose what to
     * build.
     */
    public ICExpressLandingUseCase_Factory(Provider provider, int i) {
        this.classId = i;
        switch (i) {
            case 2:
                this.containerVisibilityHelperProvider = provider;
                return;
            case 3:
                this.containerVisibilityHelperProvider = provider;
                return;
            default:
                this.containerVisibilityHelperProvider = provider;
                return;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                ICExpressLandingDirectiveCache directiveCache = this.containerVisibilityHelperProvider.get();
                return new ICExpressLandingUseCase(directiveCache);
            case 1:
                ICCheckoutV3Relay checkoutRelay = (ICCheckoutV3Relay) (Object) this.containerVisibilityHelperProvider.get();
                return new ICCheckoutStepTextHeaderFactory(checkoutRelay);
            case 2:
                ICModuleDataService moduleDataService = (ICModuleDataService) (Object) this.containerVisibilityHelperProvider.get();
                return new ICPickupLocationsPreviewModuleDataService(moduleDataService);
            default:
                ICGeneralRowFactory generalRowFactory = (ICGeneralRowFactory) (Object) this.containerVisibilityHelperProvider.get();
                return new ICWindDownHeaderSectionProvider(generalRowFactory);
        }
    }
}
