/*
 * Supplies ICLoyaltyCardRepo instances through the javax.inject Provider interface. Each get()
 * call asks the held server provider for an ICApiServer and passes it to newInstance, so every
 * call builds a new repo.
 */
package com.instacart.client.api.loyalty;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

public final class ICLoyaltyCardRepo_Factory implements Provider {
  /**
   * Asked again on each get() call; this factory does not cache the server or the repo.
   */
  private final Provider<ICApiServer> serverProvider;

  public ICLoyaltyCardRepo_Factory(Provider<ICApiServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  public static ICLoyaltyCardRepo_Factory create(Provider<ICApiServer> serverProvider) {
    return new ICLoyaltyCardRepo_Factory(serverProvider);
  }

  public static ICLoyaltyCardRepo newInstance(ICApiServer server) {
    return new ICLoyaltyCardRepo(server);
  }

  @Override
  public ICLoyaltyCardRepo get() {
    return newInstance(serverProvider.get());
  }
}
