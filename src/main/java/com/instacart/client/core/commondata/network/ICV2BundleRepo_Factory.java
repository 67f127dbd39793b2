/*
 * Builds one of two objects chosen by classId: 0 yields the bundle repo from the provider's value,
 * and any other id yields the card collection formula.
 */
package com.instacart.client.core.commondata.network;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.storefront.collections.ICSimpleCardCollectionFormula;

import javax.inject.Provider;

public final class ICV2BundleRepo_Factory implements Provider {
  // Selects which of the merged factories this instance acts as
  public final int classId;
  public final Provider apiServerProvider;

  public ICV2BundleRepo_Factory(Provider apiServerProvider, int classId) {
    this.classId = classId;
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public Object get() {
    // The provider's value is cast to ICApiServer or ICApolloApi depending on the case, so a
    // provider of the wrong type fails here with ClassCastException.
    switch (classId) {
      case 0:
        return new ICV2BundleRepo((ICApiServer) apiServerProvider.get());
      default:
        return new ICSimpleCardCollectionFormula((ICApolloApi) apiServerProvider.get());
    }
  }
}
