package com.instacart.client.authv4.phonenumber.verification

import com.instacart.client.returns.v4.`ICReturnsFormulaV4$initializeState$1$$ExternalSyntheticLambda0`
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class CodeInputStateTransition<Input, State, Event>(
    private val state: ICAuthPhoneNumberVerificationFormula.State,
    private val factory: ICAuthPhoneNumberVerificationContentFactory
    ) : Transition<Input, State, Event> {
  override fun toResult(context: TransitionContext, eventRaw: Any?): Transition.Result {
    // The event must be a non-null Boolean; a null or other type throws here.
    val event = eventRaw as Boolean

    // The in-flight flag is cleared whatever the event value is.
    val newState = state.copy(
        isCreateUserSessionRequestInFlight = false
    )

    return context.transition(
        newState,
        `ICReturnsFormulaV4$initializeState$1$$ExternalSyntheticLambda0`(event, factory)
    )
  }
}
