/*
 * Injection provider for ICWindDownRepo: get reads a server from its provider on each call and
 * passes it to newInstance. Each get therefore returns a new repo and never a cached one.
 */
package com.instacart.client.api.winddown.modules;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

public final class ICWindDownRepo_Factory implements Provider {
  private final Provider<ICApiServer> serverProvider;

  public ICWindDownRepo_Factory(Provider<ICApiServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public ICWindDownRepo get() {
    return newInstance(serverProvider.get());
  }

  /**
   * Static entry point that wraps the server provider without resolving it.
   */
  public static ICWindDownRepo_Factory create(Provider<ICApiServer> serverProvider) {
    return new ICWindDownRepo_Factory(serverProvider);
  }

  public static ICWindDownRepo newInstance(ICApiServer server) {
    return new ICWindDownRepo(server);
  }
}
