/*
 * Builds an ICApi from five inputs: the API server, the default Retrofit configuration, the API
 * delegate factory, the Apollo API and the Apollo delegate factory. get reads all five providers
 * each time and hands them to newInstance, which calls the ICApi constructor, so each call yields
 * a new ICApi. create only wraps the constructor, so callers can hold the factory and put off
 * resolving the inputs until get.
 */
package com.instacart.client.api;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.apollo.ICApolloDelegateFactory;
import com.instacart.library.network.ICApiDelegateFactory;
import com.instacart.library.network.ILRetrofitConfiguration;

import javax.inject.Provider;

public final class ICApi_Factory implements Provider<ICApi> {
  private final Provider<ICInstacartApiServer> apiServerProvider;

  private final Provider<ILRetrofitConfiguration> defaultConfigProvider;

  private final Provider<ICApiDelegateFactory> apiDelegateFactoryProvider;

  private final Provider<ICApolloApi> apolloApiProvider;

  private final Provider<ICApolloDelegateFactory> apolloDelegateFactoryProvider;

  public ICApi_Factory(Provider<ICInstacartApiServer> apiServerProvider,
      Provider<ILRetrofitConfiguration> defaultConfigProvider,
      Provider<ICApiDelegateFactory> apiDelegateFactoryProvider,
      Provider<ICApolloApi> apolloApiProvider,
      Provider<ICApolloDelegateFactory> apolloDelegateFactoryProvider) {
    this.apiServerProvider = apiServerProvider;
    this.defaultConfigProvider = defaultConfigProvider;
    this.apiDelegateFactoryProvider = apiDelegateFactoryProvider;
    this.apolloApiProvider = apolloApiProvider;
    this.apolloDelegateFactoryProvider = apolloDelegateFactoryProvider;
  }

  @Override
  public ICApi get() {
    // Resolves the providers in the order of the ICApi constructor's parameters; if any provider
    // throws, construction stops before ICApi is made.
    return newInstance(apiServerProvider.get(), defaultConfigProvider.get(), apiDelegateFactoryProvider.get(), apolloApiProvider.get(), apolloDelegateFactoryProvider.get());
  }

  public static ICApi_Factory create(Provider<ICInstacartApiServer> apiServerProvider,
      Provider<ILRetrofitConfiguration> defaultConfigProvider,
      Provider<ICApiDelegateFactory> apiDelegateFactoryProvider,
      Provider<ICApolloApi> apolloApiProvider,
      Provider<ICApolloDelegateFactory> apolloDelegateFactoryProvider) {
    return new ICApi_Factory(apiServerProvider, defaultConfigProvider, apiDelegateFactoryProvider, apolloApiProvider, apolloDelegateFactoryProvider);
  }

  /**
   * Lets callers that already hold all five values build an ICApi without going through providers.
   */
  public static ICApi newInstance(ICInstacartApiServer apiServer,
      ILRetrofitConfiguration defaultConfig, ICApiDelegateFactory apiDelegateFactory,
      ICApolloApi apolloApi, ICApolloDelegateFactory apolloDelegateFactory) {
    return new ICApi(apiServer, defaultConfig, apiDelegateFactory, apolloApi, apolloDelegateFactory);
  }
}
