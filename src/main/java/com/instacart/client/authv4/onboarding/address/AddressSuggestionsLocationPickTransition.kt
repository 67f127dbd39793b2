/*
 * Forwards a picked suggestion location to the injected handleLocationPick transition, running it
 * inside the current transition context so it sees the same input and state. It adds no logic of
 * its own, so any state change or effect comes from the delegate.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class AddressSuggestionsLocationPickTransition(
  private val handleLocationPick: Transition<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, AddressAutocompleteLocation>
) : Transition<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, AddressAutocompleteLocation> {

  override fun TransitionContext<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State>.toResult(payload: AddressAutocompleteLocation): Transition.Result<ICAuthOnboardingAddressFormula.State> {
    return with(handleLocationPick) { toResult(payload) }
  }
}
