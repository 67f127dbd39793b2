package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.Unit

object ICReturnsFormulaV4DismissCancelDialogTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {

    /**
     * Dropping cancelDialog leaves all other state, including step and items, unchanged.
     */
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: Unit): Transition.Result<ICReturnsFormulaV4.State> = transition(
        state.copy(cancelDialog = null)
    )
}
