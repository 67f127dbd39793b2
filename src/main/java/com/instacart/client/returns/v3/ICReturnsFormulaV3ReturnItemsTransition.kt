/*
 * Transition that stores each emitted return items state as the item selection state, copying the
 * rest of the state unchanged and running no effects.
 */
package com.instacart.client.returns.v3

import com.instacart.client.returns.ICReturnItemsState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICReturnsFormulaV3ReturnItemsTransition : Transition<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State, ICReturnItemsState> {
    override fun TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>.toResult(
        event: ICReturnItemsState
    ): Transition.Result<ICReturnsFormulaV3.State> {
        return transition(
            state.copy(itemSelectionState = event)
        )
    }
}
