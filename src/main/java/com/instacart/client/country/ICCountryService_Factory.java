/*
 * Provider that constructs a new country service on every get call. It combines a base URL and app
 * info, each read from its own wrapped provider at that time.
 */
package com.instacart.client.country;

import com.instacart.client.ICAppInfo;

import javax.inject.Provider;

public final class ICCountryService_Factory implements Provider {
    public final Provider<ICCountryService.BaseUrl> apiUrlServiceProvider;
    public final Provider<ICAppInfo> appInfoProvider;

    public ICCountryService_Factory(Provider<ICCountryService.BaseUrl> provider, Provider<ICAppInfo> provider2) {
        this.apiUrlServiceProvider = provider;
        this.appInfoProvider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ICCountryService.BaseUrl apiUrlService = this.apiUrlServiceProvider.get();
        ICAppInfo appInfo = this.appInfoProvider.get();
        return new ICCountryService(apiUrlService, appInfo);
    }
}
