package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.Unit

object ICReturnsFormulaV4Evaluate1 : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: Unit): Transition.Result<ICReturnsFormulaV4.State> {
        // Back navigation: close from the confirmation step, dismiss an open policy or reason selection,
        // otherwise step back, closing the flow when there is no previous step.
        if (state.step == "return_confirmation") return transition(ICReturnsFormulaV4Evaluate1Lambda0(this))
        return when {
            // Policy data is cleared before the reason selection, so back with both open closes
            // the policy first and the reason selection on the next press.
            state.returnPolicyData != null -> transition(state.copy(returnPolicyData = null))
            state.reasonSelectionState != null -> transition(state.copy(reasonSelectionState = null))
            else -> state.stepBack()?.let { newPreviousStep -> transition(newPreviousStep) }
                ?: transition(ICReturnsFormulaV4CloseEffect(this))
        }
    }
}
