/*
 * Ends the in-flight user-session request in the formula state and schedules effects built from
 * the Boolean event and the content factory.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.client.returns.v4.`ICReturnsFormulaV4$initializeState$1$$ExternalSyntheticLambda0`
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class CodeInputStateTransition(
    private val state: ICAuthPhoneNumberVerificationFormula.State,
    private val factory: ICAuthPhoneNumberVerificationContentFactory
    ) : Transition<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State, Boolean> {
  override fun TransitionContext<ICAuthPhoneNumberVerificationFormula.Input, ICAuthPhoneNumberVerificationFormula.State>.toResult(event: Boolean): Transition.Result<ICAuthPhoneNumberVerificationFormula.State> {
    // Starts from the state passed to the constructor, not the context's; clearing the flag lets
    // ResendCodeTransition act on taps again.
    val newState = state.copy(
        isCreateUserSessionRequestInFlight = false
    )

    // The state change is the same for true and false.
    return transition(
        newState,
        `ICReturnsFormulaV4$initializeState$1$$ExternalSyntheticLambda0`(event, factory)
    )
  }
}
