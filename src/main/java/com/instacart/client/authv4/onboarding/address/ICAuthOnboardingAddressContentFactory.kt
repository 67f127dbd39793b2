/*
 * Only holds the address autocomplete formula it is given; it has no methods.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.client.address.autocomplete.ICAddressAutocompleteFormula

class ICAuthOnboardingAddressContentFactory(
  val addressAutocompleteFormula: ICAddressAutocompleteFormula
) {

}
