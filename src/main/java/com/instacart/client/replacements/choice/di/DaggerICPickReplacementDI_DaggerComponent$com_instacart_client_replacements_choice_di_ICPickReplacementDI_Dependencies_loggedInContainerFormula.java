/*
 * Turns the loggedInContainerFormula method of a held ICPickReplacementDI.Dependencies object into
 * a Provider, and every get asks that object again and keeps nothing.
 */
package com.instacart.client.replacements.choice.di;

import com.instacart.client.containers.ICLoggedInContainerFormula;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_loggedInContainerFormula implements Provider {
  public final ICPickReplacementDI.Dependencies dependencies;

  public DaggerICPickReplacementDI_DaggerComponent$com_instacart_client_replacements_choice_di_ICPickReplacementDI_Dependencies_loggedInContainerFormula(ICPickReplacementDI.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Object get() {
    ICLoggedInContainerFormula formula = dependencies.loggedInContainerFormula();
    // Throws a NullPointerException with this message when the dependencies object yields null, so
    // the failure appears at lookup time rather than later.
    Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
    return formula;
  }
}
