/*
 * Exposes the apiServer method of a held ICPickReplacementDI.Dependencies object as a Provider,
 * and each get calls that method again without caching the result.
 */
package com.instacart.client.replacements.choice.di;

import com.instacart.client.api.ICApiServer;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_apiServer implements Provider {
  public final ICPickReplacementDI.Dependencies dependencies;

  public DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_apiServer(ICPickReplacementDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICApiServer server = dependencies.apiServer();
    // A null server is rejected here with a NullPointerException carrying this message instead of
    // being returned to the caller.
    Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
    return server;
  }
}
