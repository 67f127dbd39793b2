package com.instacart.client.authv4.phonenumber.verification

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ResendCodeTransition<Input, State, Event>(
    private val state: ICAuthPhoneNumberVerificationFormula.State,
    private val factory: ICAuthPhoneNumberVerificationContentFactory
) : Transition<Input, State, Event> {
    override fun toResult(context: TransitionContext, eventRaw: Any?): Transition.Result {
        // Resending is ignored while a session request is still running.
        return if (state.isCreateUserSessionRequestInFlight) {
            context.none()
        } else {
            // Bumping resendCodeRequestId (for example 2 to 3) gives a new request id, and the
            // entered code and error are cleared for the fresh code.
            val newState = state.copy(
                resendCodeRequestId = state.resendCodeRequestId + 1,
                verificationCode = "",
                errorMessage = ""
            )
            context.transition(
                newState,
                ResendCodeEffects(factory)
            )
        }
    }
}
