/*
 * Builds one of two objects on each get() call, picked by the classId fixed at construction. Both
 * stored providers are asked for a value on every call, in argument order, so how often a
 * dependency is created depends only on those providers. The same two provider slots feed
 * different constructors depending on classId.
 */
package com.instacart.client.collections;

import com.instacart.client.cart.ICCartService;
import com.instacart.client.cart.drawer.ICCartCheckoutButtonFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;

import javax.inject.Provider;

// Shared by more than one factory; classId selects what get() builds.
public final class ICSalesItemsListFormula_Factory implements Provider {
  /**
   * 0 builds the sales-items list formula; every other value, including negatives, falls to the
   * default branch.
   */
  public final int classId;

  public final Provider<ICCollectionsRepo> repoProvider;

  public final Provider<ICCollectionItemsFormula> collectionItemsFormulaProvider;

  public ICSalesItemsListFormula_Factory(Provider repoProvider,
      Provider collectionItemsFormulaProvider, int classId) {
    this.classId = classId;
    this.repoProvider = repoProvider;
    this.collectionItemsFormulaProvider = collectionItemsFormulaProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICSalesItemsListFormula(repoProvider.get(), collectionItemsFormulaProvider.get());
      default:
        // The field types name the case-0 dependencies. Here the same providers carry other types,
        // so each value is cast through Object to the parameter type; a provider of the wrong type
        // throws ClassCastException at this call, not at construction.
        return new ICCartCheckoutButtonFormula(
            (ICContainerAnalyticsService) (Object) repoProvider.get(),
            (ICCartService) (Object) collectionItemsFormulaProvider.get());
    }
  }
}
