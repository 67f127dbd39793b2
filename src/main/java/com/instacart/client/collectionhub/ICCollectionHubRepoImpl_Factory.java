/*
 * Provides either an ICCollectionHubRepoImpl or an ICReplacementChoiceModuleFormula from the same
 * two stored providers, with classId choosing which.
 */
package com.instacart.client.collectionhub;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo;
import com.instacart.client.replacements.choice.ICPickReplacementRelay;
import com.instacart.client.replacements.choice.ICReplacementChoiceModelBuilder;
import com.instacart.client.replacements.choice.ICReplacementChoiceModuleFormula;

import javax.inject.Provider;

public final class ICCollectionHubRepoImpl_Factory implements Provider {
  // Selects which of the shared factories this instance acts as.
  public final int classId;

  public final Provider<ICRetailerInventorySessionRepo> inventorySessionRepoProvider;

  public final Provider<ICApolloApi> apolloApiProvider;

  /**
   * The raw Provider parameters let the replacement-choice case pass a model builder and a pick
   * relay through fields typed for the inventory session repo and the Apollo API.
   */
  public ICCollectionHubRepoImpl_Factory(
      Provider inventorySessionRepoProvider,
      Provider apolloApiProvider, int classId) {
    this.classId = classId;
    this.inventorySessionRepoProvider = inventorySessionRepoProvider;
    this.apolloApiProvider = apolloApiProvider;
  }

  @Override
  public Object get() {
    // 0 builds the repo, and every other value builds the formula. In the formula case the two
    // provider results are cast when get runs, so a provider of the wrong type throws
    // ClassCastException there.
    switch (classId) {
      case 0:
        return new ICCollectionHubRepoImpl(inventorySessionRepoProvider.get(), apolloApiProvider.get());
      default:
        return new ICReplacementChoiceModuleFormula(
            (ICReplacementChoiceModelBuilder) (Object) inventorySessionRepoProvider.get(),
            (ICPickReplacementRelay) (Object) apolloApiProvider.get());
    }
  }
}
