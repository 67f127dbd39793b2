/*
 * Builds an ICCheckoutStepActionDelegate from a relay provider and a step service provider, with a
 * new delegate on every get() call.
 */
package com.instacart.client.checkout.v3;

import javax.inject.Provider;

public final class ICCheckoutStepActionDelegate_Factory implements Provider {
  public final Provider<ICCheckoutV3Relay> relayProvider;

  public final Provider<ICCheckoutStepService> stepServiceProvider;

  public ICCheckoutStepActionDelegate_Factory(Provider<ICCheckoutV3Relay> relayProvider,
      Provider<ICCheckoutStepService> stepServiceProvider) {
    this.relayProvider = relayProvider;
    this.stepServiceProvider = stepServiceProvider;
  }

  /**
   * Calls the relay provider first. The typed providers need no casts here.
   */
  @Override
  public Object get() {
    return new ICCheckoutStepActionDelegate(relayProvider.get(), stepServiceProvider.get());
  }
}
