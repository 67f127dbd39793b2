/*
 * Dependency-injection factory that builds ICExpressSubscriptionRequest objects. It holds one
 * provider per constructor argument. Each get call pulls a value from both providers and passes
 * them to newInstance, so the factory itself keeps no built instance.
 */
package com.instacart.client.api.express.modules;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.express.ICStartExpressSubscriptionUseCase;

import javax.inject.Provider;

public final class ICExpressSubscriptionRequest_Factory implements Provider<ICExpressSubscriptionRequest> {
  private final Provider<ICInstacartApiServer> serverProvider;

  private final Provider<ICStartExpressSubscriptionUseCase> startSubscriptionUseCaseProvider;

  public ICExpressSubscriptionRequest_Factory(Provider<ICInstacartApiServer> serverProvider,
      Provider<ICStartExpressSubscriptionUseCase> startSubscriptionUseCaseProvider) {
    this.serverProvider = serverProvider;
    this.startSubscriptionUseCaseProvider = startSubscriptionUseCaseProvider;
  }

  @Override
  public ICExpressSubscriptionRequest get() {
    // Asks the server provider first, then the use-case provider, and builds a new request on
    // every call.
    return newInstance(serverProvider.get(), startSubscriptionUseCaseProvider.get());
  }

  public static ICExpressSubscriptionRequest_Factory create(
      Provider<ICInstacartApiServer> serverProvider,
      Provider<ICStartExpressSubscriptionUseCase> startSubscriptionUseCaseProvider) {
    return new ICExpressSubscriptionRequest_Factory(serverProvider, startSubscriptionUseCaseProvider);
  }

  /**
   * Builds the request without going through providers. get also uses it, so both paths construct
   * the request the same way.
   */
  public static ICExpressSubscriptionRequest newInstance(ICInstacartApiServer server,
      ICStartExpressSubscriptionUseCase startSubscriptionUseCase) {
    return new ICExpressSubscriptionRequest(server, startSubscriptionUseCase);
  }
}
