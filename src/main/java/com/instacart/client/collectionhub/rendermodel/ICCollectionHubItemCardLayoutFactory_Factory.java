/*
 * Supplies ICCollectionHubItemCardLayoutFactory instances for injection. Each get call pulls the
 * child-collection formula from its provider and passes it to a new layout factory, so the formula
 * is resolved at creation time rather than when this provider is built.
 */
package com.instacart.client.collectionhub.rendermodel;

import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionFormula;

import javax.inject.Provider;

public final class ICCollectionHubItemCardLayoutFactory_Factory implements Provider<ICCollectionHubItemCardLayoutFactory> {
  public final Provider<ICCollectionHubChildCollectionFormula> collectionHubChildCollectionFormulaProvider;

  public ICCollectionHubItemCardLayoutFactory_Factory(
      Provider<ICCollectionHubChildCollectionFormula> collectionHubChildCollectionFormulaProvider) {
    this.collectionHubChildCollectionFormulaProvider = collectionHubChildCollectionFormulaProvider;
  }

  @Override
  public ICCollectionHubItemCardLayoutFactory get() {
    return new ICCollectionHubItemCardLayoutFactory(collectionHubChildCollectionFormulaProvider.get());
  }
}
