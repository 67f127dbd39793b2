/*
 * Adapts code-input events, the entered code as a String, into the verification formula by handing
 * each one to a wrapped transition, so the handling logic lives in one place.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class CodeInputEventTransition(
    private val handleCodeInput: Transition<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State, String>
) : Transition<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State, String> {
    /**
     * The result is whatever handleCodeInput produces for the entered code.
     */
    override fun TransitionContext<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State>.toResult(event: String): Transition.Result<ICAuthPhoneNumberVerificationFormula.State> {
        // Runs the wrapped transition in this same context.
        return delegate(handleCodeInput, event)
    }
}
