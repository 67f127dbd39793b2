/*
 * Builds ICCollectionHubOverviewTabFormula for injection. The repository is resolved from its
 * provider on each get call, so each formula receives whatever instance that provider returns at
 * that moment.
 */
package com.instacart.client.collectionhub.overviewtab;

import com.instacart.client.collectionhub.ICCollectionHubRepo;

import javax.inject.Provider;

public final class ICCollectionHubOverviewTabFormula_Factory implements Provider<ICCollectionHubOverviewTabFormula> {
  public final Provider<ICCollectionHubRepo> collectionHubRepoProvider;

  public ICCollectionHubOverviewTabFormula_Factory(
      Provider<ICCollectionHubRepo> collectionHubRepoProvider) {
    this.collectionHubRepoProvider = collectionHubRepoProvider;
  }

  @Override
  public ICCollectionHubOverviewTabFormula get() {
    return new ICCollectionHubOverviewTabFormula(collectionHubRepoProvider.get());
  }
}
