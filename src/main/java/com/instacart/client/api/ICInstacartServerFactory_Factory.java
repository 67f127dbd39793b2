/*
 * Builds an ICInstacartServerFactory from four inputs: the API delegate factory, the default
 * Retrofit configuration, the network server config and the server manager. get resolves all four
 * providers on each call and passes them through newInstance to the constructor, so each call
 * returns a new object. create only stores the providers, leaving their resolution until get.
 */
package com.instacart.client.api;

import com.instacart.library.network.ICApiDelegateFactory;
import com.instacart.library.network.ILNetworkServerConfig;
import com.instacart.library.network.ILRetrofitConfiguration;
import com.instacart.library.network.ILServerManager;

import javax.inject.Provider;

public final class ICInstacartServerFactory_Factory implements Provider<ICInstacartServerFactory> {
  private final Provider<ICApiDelegateFactory> apiDelegateFactoryProvider;

  private final Provider<ILRetrofitConfiguration> defaultConfigProvider;

  private final Provider<ILNetworkServerConfig> serverConfigurationProvider;

  private final Provider<ILServerManager> managerProvider;

  public ICInstacartServerFactory_Factory(Provider<ICApiDelegateFactory> apiDelegateFactoryProvider,
      Provider<ILRetrofitConfiguration> defaultConfigProvider,
      Provider<ILNetworkServerConfig> serverConfigurationProvider,
      Provider<ILServerManager> managerProvider) {
    this.apiDelegateFactoryProvider = apiDelegateFactoryProvider;
    this.defaultConfigProvider = defaultConfigProvider;
    this.serverConfigurationProvider = serverConfigurationProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ICInstacartServerFactory get() {
    // Arguments follow the constructor's parameter order, and the providers are read left to
    // right, so an earlier provider's side effects happen before a later provider is asked.
    return newInstance(apiDelegateFactoryProvider.get(), defaultConfigProvider.get(), serverConfigurationProvider.get(), managerProvider.get());
  }

  public static ICInstacartServerFactory_Factory create(
      Provider<ICApiDelegateFactory> apiDelegateFactoryProvider,
      Provider<ILRetrofitConfiguration> defaultConfigProvider,
      Provider<ILNetworkServerConfig> serverConfigurationProvider,
      Provider<ILServerManager> managerProvider) {
    return new ICInstacartServerFactory_Factory(apiDelegateFactoryProvider, defaultConfigProvider, serverConfigurationProvider, managerProvider);
  }

  public static ICInstacartServerFactory newInstance(ICApiDelegateFactory apiDelegateFactory,
      ILRetrofitConfiguration defaultConfig, ILNetworkServerConfig serverConfiguration,
      ILServerManager manager) {
    return new ICInstacartServerFactory(apiDelegateFactory, defaultConfig, serverConfiguration, manager);
  }
}
