package com.instacart.client.authv4.onboarding.address

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Clears the text and hides the erase icon together, leaving both fields in their empty-input
 * state.
 */
internal object SearchInputEndIconTappedTransition : Transition<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, Unit> {
  override fun TransitionContext<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State>.toResult(payload: Unit): Transition.Result<ICAuthOnboardingAddressFormula.State> {
    return transition(
      state.copy(
        inputText = "",
        isInputEraseIconShown = false
      )
    )
  }
}
