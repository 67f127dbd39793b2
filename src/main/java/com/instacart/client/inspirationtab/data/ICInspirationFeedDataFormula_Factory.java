/*
 * Supplies a new ICInspirationFeedDataFormula on each get call, calling repoProvider.get every
 * time so it never holds one repo across calls.
 */
package com.instacart.client.inspirationtab.data;

import javax.inject.Provider;

public final class ICInspirationFeedDataFormula_Factory implements Provider {
  public final Provider<ICInspirationFeedRepo> repoProvider;

  public ICInspirationFeedDataFormula_Factory(Provider<ICInspirationFeedRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    return new ICInspirationFeedDataFormula(repoProvider.get());
  }
}
