/*
 * One Provider builds one of three objects, chosen by $id: user bundle reducers, a Firestore
 * service, or a logged-in configuration formula. Each get call reads a fresh value from the single
 * wrapped provider and constructs a new object from it.
 */
package com.instacart.client.core.user;

import android.content.Context;

import com.instacart.client.configuration.ICLoggedInAppConfigurationService;
import com.instacart.client.firestore.ICFirestoreServiceImpl;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormulaImpl;

import javax.inject.Provider;

public final class ICUserBundleReducers_Factory implements Provider {
    public final int $id;
    public final Provider<ICLoggedInAppConfigurationService> configServiceProvider;

    public /* synthetic */ ICUserBundleReducers_Factory(Provider provider, int i) {
        this.$id = i;
        this.configServiceProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.$id) {
            case 0:
                ICLoggedInAppConfigurationService configService = this.configServiceProvider.get();
                return new ICUserBundleReducers(configService);
            case 1:
                // The wrapped provider is typed for the configuration service, so this case and
                // the default one cast its value. The caller must pass a provider of the matching
                // type for the chosen id, or the cast throws ClassCastException.
                Context context = (Context) (Object) this.configServiceProvider.get();
                return new ICFirestoreServiceImpl(context);
            // Any id other than 0 or 1 lands here, for example 2 or -1.
            default:
                ICUserBundleManager userBundleManager = (ICUserBundleManager) (Object) this.configServiceProvider.get();
                return new ICLoggedInConfigurationFormulaImpl(userBundleManager);
        }
    }
}
