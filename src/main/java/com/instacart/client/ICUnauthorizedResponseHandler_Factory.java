/*
 * Builds one of three objects, depending on an integer selector: the unauthorized-response
 * handler, the header formula, or the dismissable banner section provider, all from the same four
 * stored providers. get() asks each provider once, left to right, and hands the results to the
 * selected constructor. Where a slot's declared type differs from the type that constructor takes,
 * get() casts the result.
 */
package com.instacart.client;

import android.content.Context;

import com.instacart.client.api.ICUnauthorizedInterceptor;
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderFormula;
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderModuleDataService;
import com.instacart.client.containers.ICModuleActionRouterFactory;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.grid.ICAsyncDependencyService;
import com.instacart.client.core.ICStartSignedOutFlowAction;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.modules.cards.dismissablebanner.ICDismissableBannerSectionProvider;
import com.instacart.client.user.ICClearUserDataUseCase;

import javax.inject.Provider;

public final class ICUnauthorizedResponseHandler_Factory implements Provider {
    // Selects which of the merged factories get() builds.
    public final int classId;
    public final Provider<ICClearUserDataUseCase> clearUserDataUseCaseProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ICStartSignedOutFlowAction> startSignedOutFlowActionProvider;
    /**
     * Fourth slot: the signed-out flow action for classId 0, a Context for classId 1, and device
     * info for any other value.
     */
    public final Provider<ICUnauthorizedInterceptor> unauthorizedInterceptorProvider;

    /**
     * Arguments are stored by position. For classId 1 the first provider must supply the header
     * module data service, while for classId 0 and for other values it must supply a Context.
     */
    public ICUnauthorizedResponseHandler_Factory(Provider contextProvider, Provider unauthorizedInterceptorProvider, Provider clearUserDataUseCaseProvider, Provider startSignedOutFlowActionProvider, int i) {
        this.classId = i;
        if (i == 1) {
            this.contextProvider = contextProvider;
            this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
            this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
            this.startSignedOutFlowActionProvider = startSignedOutFlowActionProvider;
        } else if (i == 2) {
            this.contextProvider = contextProvider;
            this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
            this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
            this.startSignedOutFlowActionProvider = startSignedOutFlowActionProvider;
        } else {
            this.contextProvider = contextProvider;
            this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
            this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
            this.startSignedOutFlowActionProvider = startSignedOutFlowActionProvider;
        }
    }

    @Override
    public Object get() {
        // Only 0 and 1 are checked explicitly; every other value, including negatives, builds the
        // banner section provider. Each call returns a new instance.
        int i = this.classId;
        if (i == 0) {
            return new ICUnauthorizedResponseHandler(this.contextProvider.get(), this.unauthorizedInterceptorProvider.get(), this.clearUserDataUseCaseProvider.get(), this.startSignedOutFlowActionProvider.get());
        }
        if (i == 1) {
            return new ICHeaderFormula((ICHeaderModuleDataService) (Object) this.contextProvider.get(), (ICAsyncDependencyService) (Object) this.unauthorizedInterceptorProvider.get(), (ICAppSchedulers) (Object) this.clearUserDataUseCaseProvider.get(), (Context) (Object) this.startSignedOutFlowActionProvider.get());
        }
        // The context slot is passed without a cast because its field is already typed as a
        // Context provider. The remaining three slots are cast to the banner provider's parameter
        // types.
        return new ICDismissableBannerSectionProvider(this.contextProvider.get(), (ICModuleActionRouterFactory) (Object) this.unauthorizedInterceptorProvider.get(), (ICContainerAnalyticsService) (Object) this.clearUserDataUseCaseProvider.get(), (ICDeviceInfo) (Object) this.startSignedOutFlowActionProvider.get());
    }
}
