/*
 * Returns one of three objects from a single wrapped provider, chosen by classId: 0 builds an
 * ICAutoSuggestLayoutFormula from an ICAutosuggestRepo, 1 builds an
 * ICCheckoutViewExpressCashBackPlacementUseCase from an ICApiServer, and any other value builds an
 * ICExpressStartSubscriptionImpl. Each get() asks the provider again and constructs a fresh
 * object.
 */
package com.instacart.client.autosuggest;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.checkout.v3.expresscashback.ICCheckoutViewExpressCashBackPlacementUseCase;
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl;
import com.instacart.client.implementations.ICExpressStartSubscriptionImpl;

import javax.inject.Provider;

public final class ICAutoSuggestLayoutFormula_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider autosuggestRepoProvider;

  public ICAutoSuggestLayoutFormula_Factory(Provider autosuggestRepoProvider, int classId) {
    this.classId = classId;
    this.autosuggestRepoProvider = autosuggestRepoProvider;
  }

  /**
   * Pairs the subscription use-case provider with classId 2, which get() routes to its default
   * branch.
   */
  public static ICAutoSuggestLayoutFormula_Factory create$2(
      Provider<ICStartExpressSubscriptionUseCaseImpl> provider) {
    return new ICAutoSuggestLayoutFormula_Factory(provider, 2);
  }

  @Override
  public Object get() {
    // The provider is untyped, so its value is cast to whatever the branch expects; a provider of
    // the wrong type fails with ClassCastException only here.
    switch (classId) {
      case 0:
        return new ICAutoSuggestLayoutFormula((ICAutosuggestRepo) autosuggestRepoProvider.get());
      case 1:
        return new ICCheckoutViewExpressCashBackPlacementUseCase(
            (ICApiServer) autosuggestRepoProvider.get());
      default:
        return new ICExpressStartSubscriptionImpl(
            (ICStartExpressSubscriptionUseCaseImpl) autosuggestRepoProvider.get());
    }
  }
}
