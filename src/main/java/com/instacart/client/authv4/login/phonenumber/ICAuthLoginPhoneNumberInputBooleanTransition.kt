/*
 * Turns a focus-change boolean into an analytics event and never changes the phone-number formula
 * state.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAuthLoginPhoneNumberInputBooleanTransition<Input>(
    private val factory: ICAuthLoginPhoneNumberContentFactory
) : Transition<Input, ICAuthLoginPhoneNumberFormula.State, Boolean> {
    override fun TransitionContext<Input, ICAuthLoginPhoneNumberFormula.State>.toResult(result: Boolean): Transition.Result<ICAuthLoginPhoneNumberFormula.State> =
        transition {
            // Only gaining focus (true) is tracked. A false result leaves the state unchanged and
            // sends no event.
            if (result) factory.analytics.trackPhoneNumberInputFocus()
        }
}
