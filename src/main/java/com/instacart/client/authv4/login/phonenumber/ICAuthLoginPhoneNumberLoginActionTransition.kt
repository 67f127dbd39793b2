/*
 * Starts a phone-number login when the login button is pressed. It sets the loading flag and bumps
 * two request counters in the state, then logs the press.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAuthLoginPhoneNumberLoginActionTransition<Input>(
    private val state: ICAuthLoginPhoneNumberFormula.State,
    private val factory: ICAuthLoginPhoneNumberContentFactory
) : Transition<Input, ICAuthLoginPhoneNumberFormula.State, Unit> {
    /**
     * Each press yields new counter values. For example, phoneVerificationRequestId 4 and
     * hideKeyboardId 4 become 5 and 5, so the next state always differs from the last one even if
     * the other fields match.
     */
    override fun TransitionContext<Input, ICAuthLoginPhoneNumberFormula.State>.toResult(result: Unit): Transition.Result<ICAuthLoginPhoneNumberFormula.State> =
        transition(
            state.copy(
                isLoading = true,
                phoneVerificationRequestId = state.phoneVerificationRequestId + 1,
                hideKeyboardId = state.hideKeyboardId + 1
            )
        ) {
            // This runs as an effect after the new loading state has been given, so the press is
            // tracked once for each transition.
            factory.analytics.trackLoginButtonPress()
        }
}
