/*
 * Handles a resend-code tap: it bumps the resend request id, clears the entered code and error,
 * and tracks the tap.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ResendCodeTransition(
    private val state: ICAuthPhoneNumberVerificationFormula.State,
    private val factory: ICAuthPhoneNumberVerificationContentFactory
) : Transition<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State, Unit> {
    override fun TransitionContext<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State>.toResult(event: Unit): Transition.Result<ICAuthPhoneNumberVerificationFormula.State> {
        // Resending is ignored while a session request is still running.
        return if (state.isCreateUserSessionRequestInFlight) {
            // No state change and no effects, so the tap is not tracked either.
            none()
        } else {
            // The id grows by one per accepted tap, e.g. 4 to 5, so each resend has a distinct id.
            val newState = state.copy(
                resendCodeRequestId = state.resendCodeRequestId + 1,
                codeText = "",
                errorMessage = ""
            )
            transition(
                newState,
                ResendCodeEffects(factory)
            )
        }
    }
}
