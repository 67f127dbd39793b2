package com.instacart.client.authv4.onboarding.address

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Empty text hides the erase icon, so clearing by typing matches the erase icon's result.
 */
internal object SearchInputTextTransition : Transition<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, String> {
  override fun TransitionContext<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State>.toResult(payload: String): Transition.Result<ICAuthOnboardingAddressFormula.State> {
    return transition(
      state.copy(
        inputText = payload,
        isInputEraseIconShown = payload.isNotEmpty()
      )
    )
  }
}
