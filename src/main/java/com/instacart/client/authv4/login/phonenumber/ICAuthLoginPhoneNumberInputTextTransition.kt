/*
 * Stores each edit of the national phone field as new text in the formula state.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAuthLoginPhoneNumberInputTextTransition<Input>(
    private val state: ICAuthLoginPhoneNumberFormula.State
) : Transition<Input, ICAuthLoginPhoneNumberFormula.State, String> {
    /**
     * Only the text changes, and focused and showError keep their values. The new state is built
     * from the state captured at construction.
     */
    override fun TransitionContext<Input, ICAuthLoginPhoneNumberFormula.State>.toResult(result: String): Transition.Result<ICAuthLoginPhoneNumberFormula.State> =
        transition(
            state.copy(
                nationalPhone = state.nationalPhone.copy(text = result)
            )
        )
}
