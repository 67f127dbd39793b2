/*
 * Builds one of four objects from a single provider, selected by classId. Id 0 takes a Context, 1
 * a background action use case, 2 a thumbs formula, and any other id an Apollo API. Each get()
 * call pulls the provider once and returns a new instance.
 */
package com.instacart.client.checkout.v3;

import android.content.Context;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase;
import com.instacart.client.browse.orders.ICDataDependenciesUseCaseImpl;
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula;
import com.instacart.client.ordersatisfaction.thumbs.modal.ICOrderSatisfactionModalFormula;
import com.instacart.client.storefront.collections.ICPersonalizedCollectionFormula;

import javax.inject.Provider;

public final class ICCheckoutSectionProviders_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider contextProvider;

  public ICCheckoutSectionProviders_Factory(Provider contextProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Values other than 0, 1 and 2 fall through to default, so an unexpected id yields an
    // ICPersonalizedCollectionFormula rather than an error.
    switch (classId) {
      case 0:
        return new ICCheckoutSectionProviders((Context) contextProvider.get());
      case 1:
        return new ICDataDependenciesUseCaseImpl((ICBackgroundActionUseCase) contextProvider.get());
      case 2:
        return new ICOrderSatisfactionModalFormula((ICOrderSatisfactionThumbsFormula) contextProvider.get());
      default:
        return new ICPersonalizedCollectionFormula((ICApolloApi) contextProvider.get());
    }
  }
}
