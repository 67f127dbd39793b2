/*
 * Adapts the containerAnalyticsService method of a held ICPickReplacementDI.Dependencies object to
 * a Provider, and each get calls it again rather than caching the result.
 */
package com.instacart.client.replacements.choice.di;

import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_containerAnalyticsService implements Provider {
  public final ICPickReplacementDI.Dependencies dependencies;

  public DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_containerAnalyticsService(ICPickReplacementDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICContainerAnalyticsService service = dependencies.containerAnalyticsService();
    // A null service triggers an immediate NullPointerException carrying this message, so the
    // missing value fails here instead of at its first use.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
    return service;
  }
}
