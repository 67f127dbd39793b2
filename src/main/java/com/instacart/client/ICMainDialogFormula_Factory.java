/*
 * Builds one of four unrelated objects through a single javax.inject Provider: the main dialog
 * formula, the checkout address editor use case, the order-success section providers, or the
 * clear-user-data use case. The constructor stores ten providers and an integer selector. get()
 * reads the selector, calls each stored provider once in positional order and passes the results
 * to the chosen constructor. The field names and generic types describe only the dialog-formula
 * case. For the other cases each slot carries whatever that class's constructor expects at the
 * same position, and get() casts the provided object to that type.
 */
package com.instacart.client;

import android.content.Context;

import com.instacart.client.api.ICApi;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsService;
import com.instacart.client.charity.ICCharityUseCase;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCase;
import com.instacart.client.containers.ui.ICRenderModalFactory;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.country.ICCountryService;
import com.instacart.client.country.ICCountryTextHelper;
import com.instacart.client.deals.ICDealsStore;
import com.instacart.client.expresscreditback.prefs.ICExpressCreditBackPickupDialogHelper;
import com.instacart.client.forter.ICForterSdkDelegate;
import com.instacart.client.geo.ICRxGeocoder;
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory;
import com.instacart.client.loggedin.ICLoggedInStore;
import com.instacart.client.main.ICMainRouter;
import com.instacart.client.main.ICRateAppDialogFormula;
import com.instacart.client.main.dialog.ICBackendPopupIntegration;
import com.instacart.client.main.dialog.ICMainAlertDialogFormula;
import com.instacart.client.main.dialog.ICOrderSatisfactionDialogIntegration;
import com.instacart.client.notification.ICNotificationService;
import com.instacart.client.ordersuccess.ICOrderSuccessRelay;
import com.instacart.client.ordersuccess.ICOrderSuccessSectionProviders;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetFormula;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetHeaderSectionProvider;
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownProvider;
import com.instacart.client.ordersuccess.pickupinstructions.ICOrderSuccessPickupInstructionsHeadingProvider;
import com.instacart.client.ordersuccess.referrals.ICReferralModuleSectionProvider;
import com.instacart.client.ordersuccess.replacements.ICReplacementsV4ShimModuleFormula;
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementApprovalSectionProvider;
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementHeaderSectionProvider;
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessProvider;
import com.instacart.client.persistence.ICConfiguration;
import com.instacart.client.user.ICClearUserDataUseCase;
import com.instacart.formula.android.ActivityStoreContext;
import com.instacart.video.cache.ICExoCacheManager;

import javax.inject.Provider;

/**
 * Nothing is built until get() is called. Each call constructs a new instance with freshly
 * requested dependencies, so any sharing between calls depends entirely on the stored providers.
 */
public final class ICMainDialogFormula_Factory implements Provider {
    // Selects which of the merged factories get() builds.
    public final int classId;
    /**
     * Tenth slot: for classId 1 it yields the geocoder, for classId 2 the replacements shim
     * formula, and for any other nonzero value the video cache manager.
     */
    public final Provider<ActivityStoreContext<ICMainActivity>> activityStoreContextProvider;
    public final Provider<ICBackendPopupIntegration> backendPopupFormulaProvider;
    public final Provider<ICCharityUseCase> charityUseCaseProvider;
    public final Provider<ICDialogRenderModelFactory> dialogFactoryProvider;
    /**
     * Sixth slot: the country service for classId 1, the replacement approval section provider for
     * classId 2, and the API client for the clear-user-data case.
     */
    public final Provider<ICOrderSatisfactionDialogIntegration> orderSatisfactionModalUseCaseProvider;
    public final Provider<ICRenderModalFactory> renderModalFactoryProvider;
    public final Provider<ICRateAppDialogFormula> rateAppDialogFormulaProvider;
    /**
     * First slot: a Context for classId 1 and for the clear-user-data case, and the order success
     * relay for classId 2.
     */
    public final Provider<ICMainRouter> mainRouterProvider;
    public final Provider<ICMainAlertDialogFormula> alertDialogFormulaProvider;
    public final Provider<ICLoggedInStore> loggedInStoreProvider;

    /**
     * Parameter order, not parameter names, decides which dependency ends up where, because get()
     * reads the fields back in this same order. For example, a caller building the address editor
     * (i == 1) passes its Context provider first and its geocoder provider last.
     */
    public ICMainDialogFormula_Factory(Provider mainRouterProvider, Provider backendPopupFormulaProvider, Provider rateAppDialogFormulaProvider, Provider dialogFactoryProvider, Provider alertDialogFormulaProvider, Provider orderSatisfactionModalUseCaseProvider, Provider renderModalFactoryProvider, Provider loggedInStoreProvider, Provider charityUseCaseProvider, Provider activityStoreContextProvider, int i) {
        this.classId = i;
        // All four branches assign the same ten fields in the same way. As a result, i affects
        // behaviour only through classId in get(), and values other than 1, 2 or 3 still take the
        // final branch.
        if (i == 1) {
            this.mainRouterProvider = mainRouterProvider;
            this.backendPopupFormulaProvider = backendPopupFormulaProvider;
            this.rateAppDialogFormulaProvider = rateAppDialogFormulaProvider;
            this.dialogFactoryProvider = dialogFactoryProvider;
            this.alertDialogFormulaProvider = alertDialogFormulaProvider;
            this.orderSatisfactionModalUseCaseProvider = orderSatisfactionModalUseCaseProvider;
            this.renderModalFactoryProvider = renderModalFactoryProvider;
            this.loggedInStoreProvider = loggedInStoreProvider;
            this.charityUseCaseProvider = charityUseCaseProvider;
            this.activityStoreContextProvider = activityStoreContextProvider;
        } else if (i == 2) {
            this.mainRouterProvider = mainRouterProvider;
            this.backendPopupFormulaProvider = backendPopupFormulaProvider;
            this.rateAppDialogFormulaProvider = rateAppDialogFormulaProvider;
            this.dialogFactoryProvider = dialogFactoryProvider;
            this.alertDialogFormulaProvider = alertDialogFormulaProvider;
            this.orderSatisfactionModalUseCaseProvider = orderSatisfactionModalUseCaseProvider;
            this.renderModalFactoryProvider = renderModalFactoryProvider;
            this.loggedInStoreProvider = loggedInStoreProvider;
            this.charityUseCaseProvider = charityUseCaseProvider;
            this.activityStoreContextProvider = activityStoreContextProvider;
        } else if (i == 3) {
            this.mainRouterProvider = mainRouterProvider;
            this.backendPopupFormulaProvider = backendPopupFormulaProvider;
            this.rateAppDialogFormulaProvider = rateAppDialogFormulaProvider;
            this.dialogFactoryProvider = dialogFactoryProvider;
            this.alertDialogFormulaProvider = alertDialogFormulaProvider;
            this.orderSatisfactionModalUseCaseProvider = orderSatisfactionModalUseCaseProvider;
            this.renderModalFactoryProvider = renderModalFactoryProvider;
            this.loggedInStoreProvider = loggedInStoreProvider;
            this.charityUseCaseProvider = charityUseCaseProvider;
            this.activityStoreContextProvider = activityStoreContextProvider;
        } else {
            this.mainRouterProvider = mainRouterProvider;
            this.backendPopupFormulaProvider = backendPopupFormulaProvider;
            this.rateAppDialogFormulaProvider = rateAppDialogFormulaProvider;
            this.dialogFactoryProvider = dialogFactoryProvider;
            this.alertDialogFormulaProvider = alertDialogFormulaProvider;
            this.orderSatisfactionModalUseCaseProvider = orderSatisfactionModalUseCaseProvider;
            this.renderModalFactoryProvider = renderModalFactoryProvider;
            this.loggedInStoreProvider = loggedInStoreProvider;
            this.charityUseCaseProvider = charityUseCaseProvider;
            this.activityStoreContextProvider = activityStoreContextProvider;
        }
    }

    @Override
    public Object get() {
        // Cases 0, 1 and 2 are explicit. Any other classId, including 3 and negative values, falls
        // to default and builds ICClearUserDataUseCase.
        switch (this.classId) {
            case 0:
                // Java evaluates the arguments left to right, so the providers are asked in field
                // order, from mainRouterProvider to activityStoreContextProvider, before the
                // formula is constructed. A null provider throws NullPointerException here rather
                // than when the factory is created.
                return new ICMainDialogFormula(this.mainRouterProvider.get(), this.backendPopupFormulaProvider.get(), this.rateAppDialogFormulaProvider.get(), this.dialogFactoryProvider.get(), this.alertDialogFormulaProvider.get(), this.orderSatisfactionModalUseCaseProvider.get(), this.renderModalFactoryProvider.get(), this.loggedInStoreProvider.get(), this.charityUseCaseProvider.get(), this.activityStoreContextProvider.get());
            case 1:
                // Each provided object is cast to the parameter type the editor expects at that
                // position. A provider that hands back a different type makes get() throw
                // ClassCastException instead of returning.
                return new ICCheckoutAddressEditorUseCase((Context) (Object) this.mainRouterProvider.get(), (ICApiServer) (Object) this.backendPopupFormulaProvider.get(), (ICCheckoutV3Relay) (Object) this.rateAppDialogFormulaProvider.get(), (ICCheckoutStepService) (Object) this.dialogFactoryProvider.get(), (ICUserBundleManager) (Object) this.alertDialogFormulaProvider.get(), (ICCountryService) (Object) this.orderSatisfactionModalUseCaseProvider.get(), (ICCountryTextHelper) (Object) this.renderModalFactoryProvider.get(), (ICCheckoutAnalyticsService) (Object) this.loggedInStoreProvider.get(), (ICAutoCompleteHandlerFactory) this.charityUseCaseProvider.get(), (ICRxGeocoder) this.activityStoreContextProvider.get());
            case 2:
                // The ten slots carry the order success relay followed by nine section providers
                // and formulas, in the exact order the aggregate's constructor takes them.
                return new ICOrderSuccessSectionProviders((ICOrderSuccessRelay) (Object) this.mainRouterProvider.get(), (ICReferralModuleSectionProvider) (Object) this.backendPopupFormulaProvider.get(), (ICExpressCountdownProvider) (Object) this.rateAppDialogFormulaProvider.get(), (ICExpressUniversalTrialsOrderSuccessProvider) (Object) this.dialogFactoryProvider.get(), (ICOrderSuccessReplacementHeaderSectionProvider) (Object) this.alertDialogFormulaProvider.get(), (ICOrderSuccessReplacementApprovalSectionProvider) (Object) this.orderSatisfactionModalUseCaseProvider.get(), (ICOrderSuccessPickupInstructionsHeadingProvider) (Object) this.renderModalFactoryProvider.get(), (ICDidYouForgetHeaderSectionProvider) (Object) this.loggedInStoreProvider.get(), (ICDidYouForgetFormula) (Object) this.charityUseCaseProvider.get(), (ICReplacementsV4ShimModuleFormula) (Object) this.activityStoreContextProvider.get());
            default:
                // Reached for classId 3 and for every value outside 0 to 2. Here the third slot
                // must yield the application object, the sixth the API client and the tenth the
                // video cache manager.
                return new ICClearUserDataUseCase((Context) (Object) this.mainRouterProvider.get(), (ICAnalyticsService) (Object) this.backendPopupFormulaProvider.get(), (ICApplication) (Object) this.rateAppDialogFormulaProvider.get(), (ICConfiguration) (Object) this.dialogFactoryProvider.get(), (ICNotificationService) (Object) this.alertDialogFormulaProvider.get(), (ICApi) (Object) this.orderSatisfactionModalUseCaseProvider.get(), (ICForterSdkDelegate) (Object) this.renderModalFactoryProvider.get(), (ICExpressCreditBackPickupDialogHelper) this.loggedInStoreProvider.get(), (ICDealsStore) this.charityUseCaseProvider.get(), (ICExoCacheManager) (Object) this.activityStoreContextProvider.get());
        }
    }
}
