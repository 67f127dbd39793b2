/*
 * Builds one of three objects on each get() call from the single wrapped provider, chosen by the
 * classId set at construction. Id 0 gives a V4 loyalty card service, and any id other than 0 or 1
 * gives a trending-searches formula; both wrap the provider's Apollo API.
 */
package com.instacart.client.account.loyalty;

import android.content.Context;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.collectionhub.store.ICCollectionHubStoreImpl;
import com.instacart.client.storefront.trendingsearches.ICTrendingSearchesFormula;

import javax.inject.Provider;

public final class ICV4LoyaltyCardServiceImpl_Factory implements Provider {
  // Selects which object this shared factory builds.
  public final int classId;

  public final Provider<ICApolloApi> apolloApiProvider;

  public ICV4LoyaltyCardServiceImpl_Factory(Provider apolloApiProvider, int classId) {
    this.classId = classId;
    this.apolloApiProvider = apolloApiProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICApolloApi api = apolloApiProvider.get();
        return new ICV4LoyaltyCardServiceImpl(api);
      }
      case 1: {
        // For id 1 the provider is expected to return a Context rather than an API.
        Context context = (Context) (Object) apolloApiProvider.get();
        return new ICCollectionHubStoreImpl(context);
      }
      default: {
        ICApolloApi api = apolloApiProvider.get();
        return new ICTrendingSearchesFormula(api);
      }
    }
  }
}
