/*
 * Builds one of three objects from a single provider, chosen by the classId fixed at construction.
 * Case 0 builds an order-changes use case from the provided service, and case 1 builds a checkout
 * warning message model builder from the value cast to a checkout relay. Any other value builds a
 * product collection formula from the value cast to an API client.
 */
package com.instacart.client.browse.orders;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessageModelBuilder;
import com.instacart.client.firebase.ICFirebaseService;
import com.instacart.client.storefront.collections.ICProductCollectionFormula;

import javax.inject.Provider;

public final class ICOrderChangesFirebaseUseCaseImpl_Factory implements Provider {
  // Selects which type this shared factory builds.
  public final int classId;
  public final Provider<ICFirebaseService> firebaseServiceProvider;
  public ICOrderChangesFirebaseUseCaseImpl_Factory(Provider firebaseServiceProvider, int classId){
    this.classId = classId;
    this.firebaseServiceProvider = firebaseServiceProvider;
  }

  /**
   * Each call reads the provider once and returns a new object; a provided value of the wrong type
   * for the selected case fails at the cast.
   */
  public Object get() {
    switch (classId) {

    case 0: {
              return new ICOrderChangesFirebaseUseCaseImpl(this.firebaseServiceProvider.get());
              }
    case 1: {
              return new ICCheckoutWarningMessageModelBuilder((ICCheckoutV3Relay) (Object) this.firebaseServiceProvider.get());
              }
    default: {
              return new ICProductCollectionFormula((ICApolloApi) this.firebaseServiceProvider.get());
             }
    }
  }
}
