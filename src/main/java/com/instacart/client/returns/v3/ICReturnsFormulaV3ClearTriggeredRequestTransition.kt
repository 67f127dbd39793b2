/*
 * Transition that sets the pending triggered action request to null, so the updates builder stops
 * subscribing to the triggered request stream.
 */
package com.instacart.client.returns.v3

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICReturnsFormulaV3ClearTriggeredRequestTransition : Transition<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State, Unit> {
    override fun TransitionContext<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State>.toResult(
        event: Unit
    ): Transition.Result<ICReturnsFormulaV3.State> =
        transition(state.copy(triggeredActionRequest = null))
}
