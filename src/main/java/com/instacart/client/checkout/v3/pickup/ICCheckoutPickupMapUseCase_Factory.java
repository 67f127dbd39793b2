/*
 * Supplies a new ICCheckoutPickupMapUseCase on each get, built from whatever
 * ICPickupActionDelegate the stored provider returns at that moment.
 */
package com.instacart.client.checkout.v3.pickup;

import javax.inject.Provider;

public final class ICCheckoutPickupMapUseCase_Factory implements Provider {
  public final Provider<ICPickupActionDelegate> pickupActionsProvider;

  public ICCheckoutPickupMapUseCase_Factory(Provider<ICPickupActionDelegate> pickupActionsProvider) {
    this.pickupActionsProvider = pickupActionsProvider;
  }

  @Override
  public Object get() {
    return new ICCheckoutPickupMapUseCase(pickupActionsProvider.get());
  }
}
