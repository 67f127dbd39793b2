/*
 * Builds a new ICUpdateMembershipUseCase on each get call, resolving the server provider at that
 * moment so each use case receives whatever server the provider returns then.
 */
package com.instacart.client.express.containers;

import com.instacart.client.api.ICInstacartApiServer;

import javax.inject.Provider;

public final class ICUpdateMembershipUseCase_Factory implements Provider {
  public final Provider<ICInstacartApiServer> serverProvider;

  public ICUpdateMembershipUseCase_Factory(Provider<ICInstacartApiServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public Object get() {
    ICInstacartApiServer server = serverProvider.get();
    return new ICUpdateMembershipUseCase(server);
  }
}
