/*
 * Passes each focus-change flag of the search input to analytics as a transition effect and
 * returns no new state, so focus changes never alter formula state.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.client.authv4.onboarding.address.analytics.ICAuthOnboardingAddressAnalytics
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class SearchInputFocusChangeTransition<Input : Any, State, Event>(
  private val analytics: ICAuthOnboardingAddressAnalytics
) : Transition<Input, State, Boolean> {

  override fun TransitionContext<Input, State>.toResult(payload: Boolean): Transition.Result<State> {
    return transition {
      analytics.trackSearchInputFocusChanged(payload)
    }
  }
}
