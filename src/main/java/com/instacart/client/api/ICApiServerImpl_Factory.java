/*
 * Builds an ICApiServerImpl from an API server, app schedulers and request instrumentation,
 * reading each provider on every get call and creating a new object each time. create wraps the
 * three providers, while newInstance builds directly from values that are already resolved.
 */
package com.instacart.client.api;

import com.instacart.client.core.rx.ICAppSchedulers;

import javax.inject.Provider;

public final class ICApiServerImpl_Factory implements Provider<ICApiServerImpl> {
  private final Provider<ICInstacartApiServer> apiServerProvider;

  private final Provider<ICAppSchedulers> schedulersProvider;

  private final Provider<ICRequestInstrumentation> instrumentationProvider;

  public ICApiServerImpl_Factory(Provider<ICInstacartApiServer> apiServerProvider,
      Provider<ICAppSchedulers> schedulersProvider,
      Provider<ICRequestInstrumentation> instrumentationProvider) {
    this.apiServerProvider = apiServerProvider;
    this.schedulersProvider = schedulersProvider;
    this.instrumentationProvider = instrumentationProvider;
  }

  @Override
  public ICApiServerImpl get() {
    // Reads the providers left to right, in the order of the constructor's parameters.
    return newInstance(apiServerProvider.get(), schedulersProvider.get(), instrumentationProvider.get());
  }

  public static ICApiServerImpl_Factory create(Provider<ICInstacartApiServer> apiServerProvider,
      Provider<ICAppSchedulers> schedulersProvider,
      Provider<ICRequestInstrumentation> instrumentationProvider) {
    return new ICApiServerImpl_Factory(apiServerProvider, schedulersProvider, instrumentationProvider);
  }

  public static ICApiServerImpl newInstance(ICInstacartApiServer apiServer,
      ICAppSchedulers schedulers, ICRequestInstrumentation instrumentation) {
    return new ICApiServerImpl(apiServer, schedulers, instrumentation);
  }
}
