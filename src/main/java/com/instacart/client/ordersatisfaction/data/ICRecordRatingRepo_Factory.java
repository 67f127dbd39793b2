/*
 * Builds one of three objects on demand from a single upstream Provider, choosing among them by an
 * int that is fixed at construction.
 */
package com.instacart.client.ordersatisfaction.data;

import com.instacart.client.apollo.ICGraphQLRequestStore;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionsActionDelegate;
import com.instacart.client.storefront.collections.ICCollectionDataSource;
import com.instacart.client.storefront.collections.ICProductCollectionFormula;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider} shared by several factories; {@code variant} selects whether
 * {@link #get()} builds an {@link ICRecordRatingRepo}, an
 * {@link ICTieredDeliveryOptionsActionDelegate} or an {@link ICCollectionDataSource}.
 */
public final class ICRecordRatingRepo_Factory implements Provider {
  /**
   * The value 0 selects the first case and 1 the second. Any other value, including a negative
   * one, falls to the default case.
   */
  public final int variant;
  /**
   * This is typed as a provider of ICGraphQLRequestStore, but case 1 and the default cast its
   * value to other types. It must therefore supply the type the chosen variant needs, or get
   * throws ClassCastException.
   */
  public final Provider<ICGraphQLRequestStore> requestStoreProvider;

  /**
   * The raw Provider is assigned to the typed field without any check.
   */
  public ICRecordRatingRepo_Factory(Provider requestStoreProvider, int variant) {
    this.variant = variant;
    this.requestStoreProvider = requestStoreProvider;
  }

  @Override
  public Object get() {
    // Each call asks the upstream provider for a fresh value and creates a new instance, so
    // nothing is cached between calls.
    switch (variant) {
      case 0:
        return new ICRecordRatingRepo(requestStoreProvider.get());
      case 1:
        return new ICTieredDeliveryOptionsActionDelegate(
            (ICCheckoutV3Relay) ((Provider) requestStoreProvider).get());
      default:
        return new ICCollectionDataSource(
            (ICProductCollectionFormula) ((Provider) requestStoreProvider).get());
    }
  }

}
