/*
 * Provider that uses classId to choose what to build from its single apolloApiProvider. 0 gives an
 * ICActiveOrderStoreImpl from an ICApolloApi, and any other value gives an
 * ICContainerGridViewFactoryImpl from an ICGeneralAdapterDelegateFactory. Each get call creates a
 * new instance.
 */
package com.instacart.client.globalhometabs;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.containers.ui.ICContainerGridViewFactoryImpl;
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory;

import javax.inject.Provider;

public final class ICActiveOrderStoreImpl_Factory implements Provider {
  // Selects which of the merged factories this instance serves.
  public final int classId;

  public final Provider<ICApolloApi> apolloApiProvider;

  public ICActiveOrderStoreImpl_Factory(Provider apolloApiProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.apolloApiProvider = apolloApiProvider;
      return;
    }
    this.apolloApiProvider = apolloApiProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICApolloApi apolloApi = apolloApiProvider.get();
        return new ICActiveOrderStoreImpl(apolloApi);
      }
      default: {
        // For classIds other than 0 the provider must yield an ICGeneralAdapterDelegateFactory, or
        // this cast throws ClassCastException.
        ICGeneralAdapterDelegateFactory factory = (ICGeneralAdapterDelegateFactory) apolloApiProvider.get();
        return new ICContainerGridViewFactoryImpl(factory);
      }
    }
  }
}
