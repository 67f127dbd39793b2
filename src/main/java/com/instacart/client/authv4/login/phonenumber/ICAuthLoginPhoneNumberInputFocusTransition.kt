/*
 * Records focus changes of the national phone field in the formula state, using the state captured
 * when the transition was built.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAuthLoginPhoneNumberInputFocusTransition<Input>(
    private val state: ICAuthLoginPhoneNumberFormula.State
) : Transition<Input, ICAuthLoginPhoneNumberFormula.State, Boolean> {
    /**
     * On focus and on blur alike, showError becomes true. So after the first focus event,
     * validation errors may show even if the user has typed nothing.
     */
    override fun TransitionContext<Input, ICAuthLoginPhoneNumberFormula.State>.toResult(result: Boolean): Transition.Result<ICAuthLoginPhoneNumberFormula.State> =
        transition(
            state.copy(
                nationalPhone = state.nationalPhone.copy(
                    focused = result,
                    showError = true
                )
            )
        )
}
