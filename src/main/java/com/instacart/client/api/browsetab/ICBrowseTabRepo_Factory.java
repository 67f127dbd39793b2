/*
 * Supplies ICBrowseTabRepo objects, each built around the ICApiServer that the stored provider
 * returns at the moment get runs.
 */
package com.instacart.client.api.browsetab;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

public final class ICBrowseTabRepo_Factory implements Provider<ICBrowseTabRepo> {
  private final Provider<ICApiServer> serverProvider;

  public ICBrowseTabRepo_Factory(Provider<ICApiServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public ICBrowseTabRepo get() {
    // The server is looked up on every call rather than at construction, so the provider alone
    // decides whether repos share one server.
    return newInstance(serverProvider.get());
  }

  public static ICBrowseTabRepo_Factory create(Provider<ICApiServer> serverProvider) {
    return new ICBrowseTabRepo_Factory(serverProvider);
  }

  public static ICBrowseTabRepo newInstance(ICApiServer server) {
    return new ICBrowseTabRepo(server);
  }
}
