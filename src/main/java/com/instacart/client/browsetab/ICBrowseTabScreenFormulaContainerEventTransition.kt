/*
 * Stores every container fetch event, whether loading, content or error, as state.containerEvent,
 * replacing any earlier one, so evaluate can render the latest result.
 */
package com.instacart.client.browsetab

import com.instacart.client.api.browsetab.ICBrowseContainerResult
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal class ICBrowseTabScreenFormulaContainerEventTransition :
    Transition<ICBrowseTabScreenFormula.Input, ICBrowseTabScreenFormula.State, UCT<ICBrowseContainerResult>> {
    override fun TransitionContext<ICBrowseTabScreenFormula.Input, ICBrowseTabScreenFormula.State>.toResult(event: UCT<ICBrowseContainerResult>): Transition.Result<ICBrowseTabScreenFormula.State> {
        return transition(state.copy(containerEvent = event))
    }
}
