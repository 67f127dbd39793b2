/*
 * Builds a new ICBannerModuleDataService on each get() call around the module data service that
 * the wrapped provider returns.
 */
package com.instacart.client.containers.banners.network;

import com.instacart.client.modules.network.ICModuleDataService;

import javax.inject.Provider;

public final class ICBannerModuleDataService_Factory implements Provider {
  public final Provider<ICModuleDataService> moduleDataServiceProvider;

  public ICBannerModuleDataService_Factory(Provider<ICModuleDataService> moduleDataServiceProvider) {
    this.moduleDataServiceProvider = moduleDataServiceProvider;
  }

  @Override
  public Object get() {
    // The provider is queried on every call, so whether instances share one service depends on
    // that provider.
    return new ICBannerModuleDataService(moduleDataServiceProvider.get());
  }
}
