/*
 * Supplies ICFetchCartV3UseCase objects, each built around the ICApiServer taken from the stored
 * provider when get is called.
 */
package com.instacart.client.api.cart.v3;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

public final class ICFetchCartV3UseCase_Factory implements Provider<ICFetchCartV3UseCase> {
  private final Provider<ICApiServer> apiServerProvider;

  public ICFetchCartV3UseCase_Factory(Provider<ICApiServer> apiServerProvider) {
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public ICFetchCartV3UseCase get() {
    // A new use case is made per call; the provider decides whether those use cases share one
    // server.
    return newInstance(apiServerProvider.get());
  }

  public static ICFetchCartV3UseCase_Factory create(Provider<ICApiServer> apiServerProvider) {
    return new ICFetchCartV3UseCase_Factory(apiServerProvider);
  }

  public static ICFetchCartV3UseCase newInstance(ICApiServer apiServer) {
    return new ICFetchCartV3UseCase(apiServer);
  }
}
