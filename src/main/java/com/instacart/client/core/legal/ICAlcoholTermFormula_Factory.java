/*
 * Builds one of four objects on each get call, chosen by classId, from the values of its two
 * providers. Case 0 uses them as their declared types, while the other cases cast the same two
 * values to whatever the chosen constructor expects.
 */
package com.instacart.client.core.legal;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.checkout.v3.ICCheckoutFinishedStore;
import com.instacart.client.checkout.v3.ICCheckoutFinishedUseCase;
import com.instacart.client.collectionhub.ICCollectionHubRepo;
import com.instacart.client.collectionhub.data.ICCollectionHubDataFormula;
import com.instacart.client.core.ICActivityNavigationUseCase;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo;
import com.instacart.client.loggedin.alcohol.ICAlcoholTermUseCase;
import com.instacart.client.replacements.choice.ICReplacementUpdateEffectHandler;
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository;

import javax.inject.Provider;

public final class ICAlcoholTermFormula_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICAlcoholTermUseCase> alcoholTermUseCaseProvider;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  public ICAlcoholTermFormula_Factory(Provider alcoholTermUseCaseProvider,
      Provider resourceLocatorProvider, int classId) {
    // The raw Provider arguments go into the typed fields unchecked, so a provider of the wrong
    // type only fails later, inside get.
    this.classId = classId;
    this.alcoholTermUseCaseProvider = alcoholTermUseCaseProvider;
    this.resourceLocatorProvider = resourceLocatorProvider;
  }

  @Override
  public Object get() {
    // Any classId other than 0, 1 or 2, including a negative one, falls to the default and builds
    // ICSaveReplacementV3Repository.
    switch (classId) {
      case 0:
        // Each call asks both providers again and returns a new object, because nothing is cached
        // in this class.
        return new ICAlcoholTermFormula(alcoholTermUseCaseProvider.get(), resourceLocatorProvider.get());
      case 1:
        // Casting through Object lets a type unrelated to the field's declared parameter compile;
        // if the provider yields another type, a ClassCastException is thrown here.
        return new ICCheckoutFinishedUseCase((ICActivityNavigationUseCase) (Object) alcoholTermUseCaseProvider.get(),
            (ICCheckoutFinishedStore) (Object) resourceLocatorProvider.get());
      case 2:
        return new ICCollectionHubDataFormula((ICCollectionHubRepo) alcoholTermUseCaseProvider.get(),
            (ICAvailableRetailerServicesRepo) (Object) resourceLocatorProvider.get());
      default:
        return new ICSaveReplacementV3Repository((ICApiServer) alcoholTermUseCaseProvider.get(),
            (ICReplacementUpdateEffectHandler) resourceLocatorProvider.get());
    }
  }
}
