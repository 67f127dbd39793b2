/*
 * Builds ICV3AddressesRepo objects for dependency injection. On every call, get pulls an
 * ICApiServer from the stored provider and passes it through newInstance, so each call yields a
 * newly constructed repo.
 */
package com.instacart.client.api.address;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICV3AddressesRepo}.
 */
public final class ICV3AddressesRepo_Factory implements Provider {
  private final Provider<ICApiServer> serverProvider;

  public ICV3AddressesRepo_Factory(Provider<ICApiServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public ICV3AddressesRepo get() {
    return newInstance(serverProvider.get());
  }

  public static ICV3AddressesRepo_Factory create(Provider<ICApiServer> serverProvider) {
    return new ICV3AddressesRepo_Factory(serverProvider);
  }

  /**
   * Static path for callers that already hold a resolved server.
   */
  public static ICV3AddressesRepo newInstance(ICApiServer server) {
    return new ICV3AddressesRepo(server);
  }
}
