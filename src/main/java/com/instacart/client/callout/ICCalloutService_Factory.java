/*
 * A single provider class that can build one of five objects, each taking one constructor
 * argument. The int classId picks the type, and the one stored provider supplies that argument.
 * The caller must pair each classId with a provider of the matching value type.
 */
package com.instacart.client.callout;

import com.instacart.client.ICAppVersion;
import com.instacart.client.account.ICAccountStateModel;
import com.instacart.client.account.di.ICAccountScopeManager;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationActionDelegate;
import com.instacart.client.collectionhub.ICCollectionHubAnalytics;
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubChildCollectionCtaRenderModelFactory;
import com.instacart.client.storefront.ICStoreAvailabilityFormula;
import com.instacart.client.storefront.header.servicetype.ICAvailableServiceTypesFormula;

import javax.inject.Provider;

public final class ICCalloutService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICAppVersion> appVersionProvider;

  /**
   * Every branch stores the same provider, so classId has no effect here and only steers get().
   */
  public ICCalloutService_Factory(Provider appVersionProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      if (classId != 2) {
        if (classId != 3) {
          if (classId != 4) {
            this.appVersionProvider = appVersionProvider;
            return;
          }
          this.appVersionProvider = appVersionProvider;
          return;
        }
        this.appVersionProvider = appVersionProvider;
        return;
      }
      this.appVersionProvider = appVersionProvider;
      return;
    }
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public Object get() {
    // Cases 0 to 3 pick a type directly, and any other value, including negatives and 4 or more,
    // falls to the default. For example, classId 1 casts the provider's value to
    // ICAccountStateModel, and a provider of another type throws ClassCastException.
    switch (classId) {
      case 0:
        return new ICCalloutService(appVersionProvider.get());
      case 1:
        return new ICAccountScopeManager((ICAccountStateModel) (Object) appVersionProvider.get());
      case 2:
        return new ICCheckoutAccountCreationActionDelegate((ICCheckoutV3Relay) (Object) appVersionProvider.get());
      case 3:
        return new ICCollectionHubChildCollectionCtaRenderModelFactory((ICCollectionHubAnalytics) (Object) appVersionProvider.get());
      default:
        return new ICAvailableServiceTypesFormula((ICStoreAvailabilityFormula) (Object) appVersionProvider.get());
    }
  }
}
