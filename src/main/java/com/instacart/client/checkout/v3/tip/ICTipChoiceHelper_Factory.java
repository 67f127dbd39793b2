/*
 * Builds one of three types from a single stored provider, with classId picking which: the tip
 * choice helper, the available retailer services repo or the collection products data source.
 */
package com.instacart.client.checkout.v3.tip;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo;
import com.instacart.client.storefront.collections.ICCollectionHubCollectionProductsDataSource;
import com.instacart.client.storefront.collections.ICCollectionHubCollectionProductsFormula;

import javax.inject.Provider;

public final class ICTipChoiceHelper_Factory implements Provider {
  // Selects which of the shared factories this instance acts as.
  public final int classId;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  /**
   * The raw Provider type lets this one constructor take a resource locator, an Apollo API or a
   * products formula.
   */
  public ICTipChoiceHelper_Factory(Provider resourceLocatorProvider, int classId) {
    this.classId = classId;
    this.resourceLocatorProvider = resourceLocatorProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICTipChoiceHelper(resourceLocatorProvider.get());
      case 1:
        // For 1 and the default, the provider's value is cast when get runs, so a mismatched
        // provider fails with ClassCastException at this point. Any id other than 0 or 1 reaches
        // the default.
        return new ICAvailableRetailerServicesRepo((ICApolloApi) (Object) resourceLocatorProvider.get());
      default:
        return new ICCollectionHubCollectionProductsDataSource(
            (ICCollectionHubCollectionProductsFormula) (Object) resourceLocatorProvider.get());
    }
  }
}
