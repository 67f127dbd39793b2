package com.instacart.client.authv4.phonenumber.verification

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class CodeInputEventTransition<Input, State, Event>(
    private val handleCodeInput: Transition<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State, String>
) : Transition<Input, State, Event> {
    /**
     * The event must be a String or the cast throws; the result is whatever handleCodeInput
     * produces.
     */
    override fun toResult(context: TransitionContext, eventRaw: Any): Transition.Result {
        val event = eventRaw as String

        return context.delegate(handleCodeInput, event)
    }
}
