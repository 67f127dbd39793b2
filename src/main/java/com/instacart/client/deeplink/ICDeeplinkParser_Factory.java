/*
 * Each get() reads the four providers once each, in field order, and constructs a new object. Id 0
 * builds a deeplink parser, id 1 a checkout payment method editor use case, id 2 a notification
 * controller, and every other id an order status query formula. Because values are fetched at call
 * time, any scoping or side effects in those providers apply per build. The constructor copies all
 * four providers unchanged, whichever branch classId takes.
 */
package com.instacart.client.deeplink;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.ICAppInfo;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodEditorUseCase;
import com.instacart.client.configuration.ICApiUrlInterface;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.datadependencies.ICDataDependenciesUseCase;
import com.instacart.client.notification.ICNotificationController;
import com.instacart.client.orderstatus.ICOrderStatusQueryFormula;
import com.instacart.client.orderstatus.ICOrderUpdateRelay;
import com.instacart.client.payments.ICPaymentsRepo;

import javax.inject.Provider;

/**
 * Four factories share this class, and classId picks which one get() acts as. The field names
 * fit only id 0, and for other ids each provider holds a different type.
 */
public final class ICDeeplinkParser_Factory implements Provider {
    // Selects which merged factory this instance acts as.
    public final int classId;

    /**
     * For ids 1 and 2 this provider supplies a Context, and for the default branch an ICApolloApi,
     * not an ICDeeplinkService; get() casts the value to match.
     */
    public final Provider<ICDeeplinkService> deeplinkServiceProvider;

    /**
     * Outside id 0 this holds ICCheckoutStepService (id 1), ObjectMapper (id 2) or
     * ICUserBundleManager (other ids), and get() casts through Object to reach those types.
     */
    public final Provider<ICLoggedInRouterDecorator> loggedInRouterDecoratorProvider;

    /**
     * Holds ICCheckoutAnalyticsService, ICApiUrlInterface or ICDataDependenciesUseCase for id 1,
     * id 2 and the rest.
     */
    public final Provider<ICDeeplinkAnalyticsService> analyticsProvider;

    /**
     * Id 2 reads an ICAppInfo from it just as id 0 does, while id 1 and the default branch read
     * ICPaymentsRepo and ICOrderUpdateRelay.
     */
    public final Provider<ICAppInfo> appInfoProvider;

    public ICDeeplinkParser_Factory(final Provider deeplinkServiceProvider1,
                                    final Provider loggedInRouterDecoratorProvider1,
                                    final Provider analyticsProvider1,
                                    final Provider appInfoProvider1,
                                    final int classId) {
        // Any int is accepted here; values other than 0 to 2 fall to the default branch in get().
        this.classId = classId;
        if (classId != 1) {
            if (classId != 2) {
                if (classId != 3) {
                    this.deeplinkServiceProvider = deeplinkServiceProvider1;
                    this.loggedInRouterDecoratorProvider = loggedInRouterDecoratorProvider1;
                    this.analyticsProvider = analyticsProvider1;
                    this.appInfoProvider = appInfoProvider1;
                    return;
                }
                this.deeplinkServiceProvider = deeplinkServiceProvider1;
                this.loggedInRouterDecoratorProvider = loggedInRouterDecoratorProvider1;
                this.analyticsProvider = analyticsProvider1;
                this.appInfoProvider = appInfoProvider1;
                return;
            }
            this.deeplinkServiceProvider = deeplinkServiceProvider1;
            this.loggedInRouterDecoratorProvider = loggedInRouterDecoratorProvider1;
            this.analyticsProvider = analyticsProvider1;
            this.appInfoProvider = appInfoProvider1;
            return;
        }
        this.deeplinkServiceProvider = deeplinkServiceProvider1;
        this.loggedInRouterDecoratorProvider = loggedInRouterDecoratorProvider1;
        this.analyticsProvider = analyticsProvider1;
        this.appInfoProvider = appInfoProvider1;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0: {
                ICDeeplinkService deeplinkService = deeplinkServiceProvider.get();
                ICLoggedInRouterDecorator decorator = loggedInRouterDecoratorProvider.get();
                ICDeeplinkAnalyticsService analyticsService = analyticsProvider.get();
                ICAppInfo appInfo = appInfoProvider.get();
                // Every call returns a new parser, and nothing is cached by this factory.
                return new ICDeeplinkParser(deeplinkService, decorator, analyticsService, appInfo);
            }
            case 1: {
                Context context = (Context) deeplinkServiceProvider.get();
                // A provider wired with the wrong type fails here with ClassCastException when
                // get() runs, not when the factory is constructed.
                ICCheckoutStepService stepService = (ICCheckoutStepService) (Object) loggedInRouterDecoratorProvider.get();
                ICCheckoutAnalyticsService analyticsService = (ICCheckoutAnalyticsService) (Object) analyticsProvider.get();
                ICPaymentsRepo paymentsRepo = (ICPaymentsRepo) (Object) appInfoProvider.get();
                return new ICCheckoutPaymentMethodEditorUseCase(context, stepService, analyticsService, paymentsRepo);
            }
            case 2: {
                Context context = (Context) deeplinkServiceProvider.get();
                ObjectMapper mapper = (ObjectMapper) (Object) loggedInRouterDecoratorProvider.get();
                ICApiUrlInterface apiUrlService = (ICApiUrlInterface) analyticsProvider.get();
                ICAppInfo appInfo = appInfoProvider.get();
                return new ICNotificationController(context, mapper, apiUrlService, appInfo);
            }
            // Reached for id 3 and also for any negative or larger id.
            default: {
                ICApolloApi apolloApi = (ICApolloApi) deeplinkServiceProvider.get();
                ICUserBundleManager userBundleManager = (ICUserBundleManager) (Object) loggedInRouterDecoratorProvider.get();
                ICDataDependenciesUseCase dataDependenciesUseCase = (ICDataDependenciesUseCase) analyticsProvider.get();
                ICOrderUpdateRelay orderUpdateRelay = (ICOrderUpdateRelay) (Object) appInfoProvider.get();
                return new ICOrderStatusQueryFormula(apolloApi, userBundleManager, dataDependenciesUseCase, orderUpdateRelay);
            }
        }
    }
}
