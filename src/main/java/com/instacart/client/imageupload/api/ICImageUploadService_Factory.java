/*
 * Builds ICImageUploadService instances for dependency injection from a provider of
 * ICInstacartApiServer. get asks the server provider for a server on every call and builds a new
 * service with it. create wraps a provider in a factory, and newInstance builds a service from a
 * server already in hand.
 */
package com.instacart.client.imageupload.api;

import com.instacart.client.api.ICInstacartApiServer;

import javax.inject.Provider;

public final class ICImageUploadService_Factory implements Provider {
    private final javax.inject.Provider<ICInstacartApiServer> serverProvider;

    public ICImageUploadService_Factory(
            javax.inject.Provider<ICInstacartApiServer> serverProvider
    ) {
        this.serverProvider = serverProvider;
    }

    @Override
    public ICImageUploadService get() {
        return newInstance(serverProvider.get());
    }

    public static ICImageUploadService_Factory create(
            javax.inject.Provider<ICInstacartApiServer> serverProvider) {
        return new ICImageUploadService_Factory(serverProvider);
    }

    /** Proxies {@link ICImageUploadService#ICImageUploadService} */
    public static ICImageUploadService newInstance(ICInstacartApiServer server) {
        return new ICImageUploadService(server);
    }
}
