/*
 * Replaces itemSelectionState with the item selection state carried by the payload, keeping the
 * step and all other fields as they were, and attaches no effects.
 */
package com.instacart.client.returns.v4

import com.instacart.client.returns.ICReturnItemsState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICReturnsFormulaV4StepStateTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, ICReturnItemsState> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(payload: ICReturnItemsState): Transition.Result<ICReturnsFormulaV4.State> {

        return transition(
            state.copy(
                itemSelectionState = payload,
            ),
        )
    }
}
