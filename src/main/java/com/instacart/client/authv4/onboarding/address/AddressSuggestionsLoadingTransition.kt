/*
 * Copies the payload into the state's isSuggestionsLoading flag and leaves every other state field
 * unchanged; true and false both pass straight through, so this one transition both starts and
 * ends loading.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object AddressSuggestionsLoadingTransition : Transition<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, Boolean> {
  override fun TransitionContext<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State>.toResult(payload: Boolean): Transition.Result<ICAuthOnboardingAddressFormula.State> {
    return transition(
      state.copy(
        isSuggestionsLoading = payload
      )
    )
  }
}
