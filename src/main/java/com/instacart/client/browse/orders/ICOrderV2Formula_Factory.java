/*
 * Builds one of two objects from an API server provider and a refresh-order use case provider,
 * chosen by the classId fixed at construction. Case 0 gives an order formula. Any other value
 * gives a storefront header formula, with the two provided values cast to a cart badge formula and
 * a promotion formula.
 */
package com.instacart.client.browse.orders;

import com.instacart.client.api.ICApiServer;
import com.instacart.client.cart.ICCartBadgeFormula;
import com.instacart.client.storefront.header.ICStorefrontHeaderFormula;
import com.instacart.client.storefront.promotion.ICPromotionFormula;

import javax.inject.Provider;

public final class ICOrderV2Formula_Factory implements Provider {
  // Selects which type this shared factory builds.
  public final int classId;
  public final Provider<ICApiServer> apiServerProvider;
  public final Provider<ICRefreshOrderUseCase> refreshOrderUseCaseProvider;
  public ICOrderV2Formula_Factory(Provider apiServerProvider, Provider refreshOrderUseCaseProvider, int classId){
    this.classId = classId;
    this.apiServerProvider = apiServerProvider;
    this.refreshOrderUseCaseProvider = refreshOrderUseCaseProvider;
  }

  /**
   * Every call reads both providers and returns a new instance; the slots must hold the cast types
   * when classId is not 0.
   */
  public Object get() {
    switch (classId) {

    case 0: {
              return new ICOrderV2Formula(this.apiServerProvider.get(),this.refreshOrderUseCaseProvider.get());
              }
    default: {
              return new ICStorefrontHeaderFormula((ICCartBadgeFormula) this.apiServerProvider.get(),(ICPromotionFormula) (Object) this.refreshOrderUseCaseProvider.get());
             }
    }
  }
}
