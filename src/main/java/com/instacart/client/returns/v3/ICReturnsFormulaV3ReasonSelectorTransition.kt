/*
 * Transition that replaces the reason selection state with each emitted reason selector config. It
 * leaves the other state fields as they are.
 */
package com.instacart.client.returns.v3

import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICReturnsFormulaV3ReasonSelectorTransition : Transition<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State, ICReturnReasonSelectorConfig> {
    override fun TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>.toResult(
        event: ICReturnReasonSelectorConfig
    ): Transition.Result<ICReturnsFormulaV3.State> {
        // Only the state changes here; no effects are scheduled.
        return transition(
            state.copy(
                reasonSelectionState = event
            )
        )
    }
}
