package com.instacart.client.account.personalinfo

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICPersonalInfoPhoneNumberTextTransition(
    private val state: ICPersonalInfoFormula.State
) : Transition {
    override fun TransitionContext.toResult(
        event: Any
    ): Transition.Result {
        // The event must be a String. Anything else throws ClassCastException.
        return transition(state.copy(phoneNumber = event as String))
    }
}
