/*
 * Builds an ICCheckoutInternationalPhoneReducerFactory for injection. It takes one value from each
 * of four stored providers and passes them to that class's constructor. The providers are only
 * stored at construction and are not read until get runs.
 */
package com.instacart.client.checkout.v3.phone;

import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.phonenumber.ICGetUsersPhoneNumberFormula;

import javax.inject.Provider;

public final class ICCheckoutInternationalPhoneReducerFactory_Factory implements Provider {
  public final Provider<ICGetUsersPhoneNumberFormula> getPhoneNumberFormulaProvider;

  public final Provider<ICCheckoutInternationalPhoneNumberFormula> checkoutIntlPhoneFormulaProvider;

  public final Provider<ICCheckoutV3Relay> relayProvider;

  public final Provider<ICCheckoutStepService> stepServiceProvider;

  public ICCheckoutInternationalPhoneReducerFactory_Factory(
      Provider<ICGetUsersPhoneNumberFormula> getPhoneNumberFormulaProvider,
      Provider<ICCheckoutInternationalPhoneNumberFormula> checkoutIntlPhoneFormulaProvider,
      Provider<ICCheckoutV3Relay> relayProvider, Provider<ICCheckoutStepService> stepServiceProvider) {
    this.getPhoneNumberFormulaProvider = getPhoneNumberFormulaProvider;
    this.checkoutIntlPhoneFormulaProvider = checkoutIntlPhoneFormulaProvider;
    this.relayProvider = relayProvider;
    this.stepServiceProvider = stepServiceProvider;
  }

  @Override
  public Object get() {
    // Each call asks every provider for a value again, in argument order, and returns a new
    // reducer factory. Whether the four dependencies are shared between calls is decided by the
    // providers, not here.
    return new ICCheckoutInternationalPhoneReducerFactory(
        getPhoneNumberFormulaProvider.get(),
        checkoutIntlPhoneFormulaProvider.get(),
        relayProvider.get(),
        stepServiceProvider.get()
    );
  }
}
