/*
 * Supplies ICUpdateCartV3UseCase objects, each built around the ICApiServer taken from the stored
 * provider when get is called.
 */
package com.instacart.client.api.cart.v3;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

public final class ICUpdateCartV3UseCase_Factory implements Provider<ICUpdateCartV3UseCase> {
  private final Provider<ICApiServer> apiServerProvider;

  public ICUpdateCartV3UseCase_Factory(Provider<ICApiServer> apiServerProvider) {
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public ICUpdateCartV3UseCase get() {
    // A new use case is made per call; the provider decides whether those use cases share one
    // server.
    return newInstance(apiServerProvider.get());
  }

  public static ICUpdateCartV3UseCase_Factory create(Provider<ICApiServer> apiServerProvider) {
    return new ICUpdateCartV3UseCase_Factory(apiServerProvider);
  }

  public static ICUpdateCartV3UseCase newInstance(ICApiServer apiServer) {
    return new ICUpdateCartV3UseCase(apiServer);
  }
}
