/*
 * Clears reasonSelectionState in ICReturnsFormulaV3.State on a Unit event, keeps every other field
 * and runs no effect.
 */
package com.instacart.client.returns.v3

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICReturnsFormulaV3ReturnReasonsRenderModelTransition : Transition<Any?, ICReturnsFormulaV3.State, Unit> {
    override fun TransitionContext<Any?, ICReturnsFormulaV3.State>.toResult(it: Unit): Transition.Result<ICReturnsFormulaV3.State> {
        return transition(state.copy(reasonSelectionState = null))
    }
}
