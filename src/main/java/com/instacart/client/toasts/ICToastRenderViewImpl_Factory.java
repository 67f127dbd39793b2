/*
 * One provider class serves four kinds of object, chosen by the int classId given at construction.
 * get() builds the object for that id from the value of the single wrapped provider. Ids 0 to 3
 * pick a toast render view, an initial-bundle use case, a price event helper and an add-to-order
 * use case. Any other id falls back to the add-to-order use case.
 */
package com.instacart.client.toasts;

import com.instacart.client.configuration.ICFetchInitialBundleUseCaseImpl;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.core.user.ICUserBundleRepositoryImpl;
import com.instacart.client.items.pricing.ICPriceEventHelper;
import com.instacart.client.items.pricing.ICPricingInMemoryCache;
import com.instacart.client.ordersuccess.didyouforget.ICAddToOrderUseCase;

import javax.inject.Provider;

public final class ICToastRenderViewImpl_Factory implements Provider {

    public final int classId;
    public final Provider<ICToastDelegate> toastDelegateProvider;

    public ICToastRenderViewImpl_Factory(Provider toastDelegateProvider, int i) {
        this.classId = i;
        // Every branch stores the same provider, so the id only matters later, in get().
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    this.toastDelegateProvider = toastDelegateProvider;
                } else {
                    this.toastDelegateProvider = toastDelegateProvider;
                }
            } else {
                this.toastDelegateProvider = toastDelegateProvider;
            }
        } else {
            this.toastDelegateProvider = toastDelegateProvider;
        }
    }

    @Override
    public Object get() {
        // Each call asks the wrapped provider for one value and casts it to the type the chosen
        // constructor takes. A value of another type throws ClassCastException.
        switch (this.classId) {
            case 0:
                return new ICToastRenderViewImpl(this.toastDelegateProvider.get());
            case 1:
                return new ICFetchInitialBundleUseCaseImpl((ICUserBundleRepositoryImpl) (Object) this.toastDelegateProvider.get());
            case 2:
                return new ICPriceEventHelper((ICPricingInMemoryCache) (Object) this.toastDelegateProvider.get());
            case 3:
                return new ICAddToOrderUseCase((ICSendRequestUseCase) this.toastDelegateProvider.get());
            default:
                return new ICAddToOrderUseCase((ICSendRequestUseCase) this.toastDelegateProvider.get());
        }
    }
}
