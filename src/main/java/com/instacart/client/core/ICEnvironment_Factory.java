/*
 * Merged provider that builds one of three objects on each get(), selected by classId. It casts
 * the value of its single upstream provider and passes it as the constructor argument.
 */
package com.instacart.client.core;

import android.content.Context;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.apollo.ICGraphQLRequestStore;
import com.instacart.client.goldilocks.replacements.v4.data.ICSetReplacementChoiceRepo;
import com.instacart.client.storefront.analytics.ICStoreViewEventIntegration;

import javax.inject.Provider;

public final class ICEnvironment_Factory implements Provider<Object> {
  // Selects which of the merged factories this instance acts as.
  public final int classId;
  /**
   * The expected type of the value follows classId: a Context for 0, a request store for 1, and an
   * analytics interface otherwise.
   */
  public final Provider contextProvider;

  public ICEnvironment_Factory(Provider contextProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICEnvironment((Context) contextProvider.get());
      case 1:
        return new ICSetReplacementChoiceRepo((ICGraphQLRequestStore) contextProvider.get());
      // Every id outside 0 and 1 falls through to the analytics integration.
      default:
        return new ICStoreViewEventIntegration((ICAnalyticsInterface) contextProvider.get());
    }
  }
}
