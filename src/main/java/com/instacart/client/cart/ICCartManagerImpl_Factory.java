/*
 * A provider that builds one of three single-argument types, picked by classId and fed by the one
 * stored provider. Value 0 gives the cart manager, 1 the main-event navigation use case, and any
 * other value the storefront placement repo.
 */
package com.instacart.client.cart;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.deeplink.ICDeeplinkParser;
import com.instacart.client.main.navigation.ICMainEventNavigationUseCase;
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo;

import javax.inject.Provider;

public final class ICCartManagerImpl_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICCartService> cartServiceProvider;

  public ICCartManagerImpl_Factory(Provider cartServiceProvider, int classId) {
    this.classId = classId;
    // All branches store the same provider; only get() differs by classId.
    if (classId != 1) {
      if (classId != 2) {
        this.cartServiceProvider = cartServiceProvider;
        return;
      }
      this.cartServiceProvider = cartServiceProvider;
      return;
    }
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public Object get() {
    // With classId 2, or any value other than 0 and 1, the provider must yield an ICApolloApi.
    // With 1 it must yield an ICDeeplinkParser, or the cast throws ClassCastException.
    switch (classId) {
      case 0:
        return new ICCartManagerImpl(cartServiceProvider.get());
      case 1:
        return new ICMainEventNavigationUseCase((ICDeeplinkParser) (Object) cartServiceProvider.get());
      default:
        return new ICStorefrontPlacementRepo((ICApolloApi) (Object) cartServiceProvider.get());
    }
  }
}
