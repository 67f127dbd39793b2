/*
 * Turns a phone number text event into a copy of the captured state with phone replaced.
 */
package com.instacart.client.account.personalinfo

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICPersonalInfoPhoneNumberTextTransition(
    private val state: ICPersonalInfoFormula.State
) : Transition<ICPersonalInfoFormula.Input, ICPersonalInfoFormula.State, Any> {
    override fun TransitionContext<ICPersonalInfoFormula.Input, ICPersonalInfoFormula.State>.toResult(
        event: Any
    ): Transition.Result<ICPersonalInfoFormula.State> {
        // Builds on the state passed in at construction. A non-String event throws
        // ClassCastException.
        return transition(state.copy(phone = event as String))
    }
}
