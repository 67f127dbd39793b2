/*
 * Builds ICNotificationSettingsRepo objects for dependency injection. The factory keeps a provider
 * of ICApiServer. On each get call it asks that provider for a server and hands the server to
 * newInstance, which constructs a new repo.
 */
package com.instacart.client.api.account.notifications;

import com.instacart.client.api.ICApiServer;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider provider} which creates {@link ICNotificationSettingsRepo}.
 */
public final class ICNotificationSettingsRepo_Factory implements Provider {
  private final Provider<ICApiServer> serverProvider;

  public ICNotificationSettingsRepo_Factory(Provider<ICApiServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public ICNotificationSettingsRepo get() {
    // The server is fetched when get is called, not when the factory is constructed.
    return newInstance(serverProvider.get());
  }

  public static ICNotificationSettingsRepo_Factory create(Provider<ICApiServer> serverProvider) {
    return new ICNotificationSettingsRepo_Factory(serverProvider);
  }

  public static ICNotificationSettingsRepo newInstance(ICApiServer server) {
    return new ICNotificationSettingsRepo(server);
  }
}
