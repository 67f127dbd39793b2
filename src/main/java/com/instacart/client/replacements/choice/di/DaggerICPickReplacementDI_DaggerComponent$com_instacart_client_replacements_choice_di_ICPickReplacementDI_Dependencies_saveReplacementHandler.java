/*
 * Provides the ICReplacementUpdateEffectHandler returned by saveReplacementHandler on a held
 * ICPickReplacementDI.Dependencies object, and every get calls that method again and caches
 * nothing.
 */
package com.instacart.client.replacements.choice.di;

import com.instacart.client.replacements.choice.ICReplacementUpdateEffectHandler;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_saveReplacementHandler implements Provider {
  public final ICPickReplacementDI.Dependencies dependencies;

  public DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_saveReplacementHandler(ICPickReplacementDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICReplacementUpdateEffectHandler handler = dependencies.saveReplacementHandler();
    // A null handler fails here with a NullPointerException carrying this message, instead of
    // surfacing later where the handler is actually used.
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    return handler;
  }
}
