/*
 * Acts as one of six factories, chosen by classId, each building a new object from three wrapped
 * providers on every get call. 0 yields an ICToastTrayFormula from the application context, toast
 * service and dismissal tracker. 1 yields an ICGlobalMetaIntegration, 2 an
 * ICCheckoutPaymentMethodChooserSplitTenderUseCase, 3 an ICV2BundleManager, 4 an
 * ICStartExpressSubscriptionUseCaseImpl, and any other value an ICRetailerInfoSectionProvider.
 */
package com.instacart.client.toast;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.analytics.ICGlobalMetaIntegration;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.api.meta.ICMetaPropertiesRelay;
import com.instacart.client.api.toast.ICToastNotification;
import com.instacart.client.callout.ICCalloutService;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderUseCase;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.commondata.network.ICV2BundleRepo;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.core.user.ICV2BundleManager;
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.storechooser.pickup.ICRetailerInfoSectionProvider;

import javax.inject.Provider;

public final class ICToastTrayFormula_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * The three provider fields carry the types case 0 needs. Other branches reuse them by
     * position for unrelated dependencies, relying on erasure to leave the type arguments
     * unchecked.
     */
    public final Provider<Context> applicationContextProvider;
    public final Provider<ICToastService> toastServiceProvider;
    public final Provider<ICNotificationDismissalTracker<ICToastNotification>> dismissalTrackerProvider;

    public ICToastTrayFormula_Factory(Provider applicationContextProvider, Provider toastServiceProvider, Provider dismissalTrackerProvider, int classId) {
        this.classId = classId;
        this.applicationContextProvider = applicationContextProvider;
        this.toastServiceProvider = toastServiceProvider;
        this.dismissalTrackerProvider = dismissalTrackerProvider;
    }

    @Override
    public Object get() {
        // Arguments are matched by position: the first provider always fills the first constructor
        // parameter, the second the second, and the third the third. With classId 4, for instance,
        // the context provider must supply an ICApiServer and the toast service provider an
        // ObjectMapper.
        switch (classId) {
            case 0:
                // Only this branch passes all three provider values uncast, with the types their
                // fields declare.
                return new ICToastTrayFormula(this.applicationContextProvider.get(), this.toastServiceProvider.get(), this.dismissalTrackerProvider.get());
            case 1:
                return new ICGlobalMetaIntegration((ICApiServer) (Object) this.applicationContextProvider.get(), (ICAnalyticsInterface) (Object) this.toastServiceProvider.get(), (ICMetaPropertiesRelay) (Object) this.dismissalTrackerProvider.get());
            case 2:
                // The first argument is cast straight to ICPaymentsRepo, while the others go
                // through Object first. Either way a wrong provider fails at runtime with
                // ClassCastException.
                return new ICCheckoutPaymentMethodChooserSplitTenderUseCase((ICPaymentsRepo) this.applicationContextProvider.get(), (ICCheckoutV3Relay) (Object) this.toastServiceProvider.get(), (ICCheckoutAnalyticsService) (Object) this.dismissalTrackerProvider.get());
            case 3:
                return new ICV2BundleManager((ICUserBundleManager) this.applicationContextProvider.get(), (ICV2BundleRepo) (Object) this.toastServiceProvider.get(), (ICCalloutService) (Object) this.dismissalTrackerProvider.get());
            case 4:
                return new ICStartExpressSubscriptionUseCaseImpl((ICApiServer) (Object) this.applicationContextProvider.get(), (ObjectMapper) (Object) this.toastServiceProvider.get(), (ICAnalyticsInterface) (Object) this.dismissalTrackerProvider.get());
            default:
                // The first argument is passed uncast, so it reaches the constructor statically
                // typed as Context, while the other two are cast to the section provider's
                // dependency types.
                return new ICRetailerInfoSectionProvider(this.applicationContextProvider.get(), (ICContainerAnalyticsService) (Object) this.toastServiceProvider.get(), (ICGeneralRowFactory) (Object) this.dismissalTrackerProvider.get());
        }
    }
}
