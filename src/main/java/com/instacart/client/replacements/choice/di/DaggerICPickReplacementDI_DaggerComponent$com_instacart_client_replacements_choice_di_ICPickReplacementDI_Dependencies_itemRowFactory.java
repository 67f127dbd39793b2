/*
 * Wraps the itemRowFactory method of a held ICPickReplacementDI.Dependencies object as a Provider,
 * and every get queries that method again without caching.
 */
package com.instacart.client.replacements.choice.di;

import com.instacart.client.items.ICItemRowFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_itemRowFactory implements Provider {
  public final ICPickReplacementDI.Dependencies dependencies;

  public DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_itemRowFactory(ICPickReplacementDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICItemRowFactory factory = dependencies.itemRowFactory();
    // A null factory throws a NullPointerException with this message at this point instead of
    // being passed on to whatever consumes it.
    Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
    return factory;
  }
}
