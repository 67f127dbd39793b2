/*
 * Supplies ICContainerRepoImpl objects, each built around the ICApiServer that the stored provider
 * returns when get runs.
 */
package com.instacart.client.api.containers;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

public final class ICContainerRepoImpl_Factory implements Provider<ICContainerRepoImpl> {
  private final Provider<ICApiServer> serverProvider;

  public ICContainerRepoImpl_Factory(Provider<ICApiServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public ICContainerRepoImpl get() {
    // The server is looked up again on every call, and each call returns a new repo rather than a
    // cached one.
    return newInstance(serverProvider.get());
  }

  public static ICContainerRepoImpl_Factory create(Provider<ICApiServer> serverProvider) {
    return new ICContainerRepoImpl_Factory(serverProvider);
  }

  public static ICContainerRepoImpl newInstance(ICApiServer server) {
    return new ICContainerRepoImpl(server);
  }
}
