/*
 * Provider that builds a new user bundle repository on each get call, passing the API server read
 * from the wrapped provider at that moment.
 */
package com.instacart.client.core.user;

import com.instacart.client.api.ICInstacartApiServer;

import javax.inject.Provider;

public final class ICUserBundleRepositoryImpl_Factory implements Provider {
    public final Provider<ICInstacartApiServer> serverV3Provider;

    public ICUserBundleRepositoryImpl_Factory(Provider<ICInstacartApiServer> provider) {
        this.serverV3Provider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ICInstacartApiServer serverV3 = this.serverV3Provider.get();
        return new ICUserBundleRepositoryImpl(serverV3);
    }
}
