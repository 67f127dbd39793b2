/*
 * Builds ICCartService from four providers: API server, cart component, memory cache and user
 * bundle manager. Each get() creates a new service and reads the providers in that order.
 */
package com.instacart.client.cart;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.core.user.ICUserBundleManager;

import javax.inject.Provider;

public final class ICCartService_Factory implements Provider {
  public final Provider<ICInstacartApiServer> apiServerProvider;

  public final Provider<ICCartServiceDI.Component> componentProvider;

  public final Provider<ICCartMemoryCache> cartMemoryCacheProvider;

  public final Provider<ICUserBundleManager> userBundleManagerProvider;

  public ICCartService_Factory(Provider<ICInstacartApiServer> apiServerProvider,
      Provider<ICCartServiceDI.Component> componentProvider,
      Provider<ICCartMemoryCache> cartMemoryCacheProvider,
      Provider<ICUserBundleManager> userBundleManagerProvider) {
    this.apiServerProvider = apiServerProvider;
    this.componentProvider = componentProvider;
    this.cartMemoryCacheProvider = cartMemoryCacheProvider;
    this.userBundleManagerProvider = userBundleManagerProvider;
  }

  @Override
  public Object get() {
    // In the cart component this factory is wrapped in DoubleCheck and given an InstanceFactory
    // for the component. That component therefore gets one service, which holds a reference back
    // to the component.
    return new ICCartService(apiServerProvider.get(), componentProvider.get(), cartMemoryCacheProvider.get(), userBundleManagerProvider.get());
  }
}
