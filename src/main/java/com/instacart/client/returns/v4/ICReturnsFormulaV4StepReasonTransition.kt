/*
 * Replaces reasonSelectionState with the reason selector configuration carried by the payload,
 * leaving the step and every other field unchanged, and attaches no effects.
 */
package com.instacart.client.returns.v4

import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICReturnsFormulaV4StepReasonTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, ICReturnReasonSelectorConfig> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(payload: ICReturnReasonSelectorConfig): Transition.Result<ICReturnsFormulaV4.State> {

        return transition(
            state.copy(
                reasonSelectionState = payload,
            ),
        )
    }
}
