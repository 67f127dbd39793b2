/*
 * Wraps the string event and this transition context in ICMainFormulaEvaluateEffect and returns it
 * as the transition's effect, with state left unchanged.
 */
package com.instacart.client.returns.v4

import com.instacart.client.main.ICMainFormulaEvaluateEffect
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICReturnsStringEventTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, String> {
    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: String): Transition.Result<ICReturnsFormulaV4.State> {
        return transition(ICMainFormulaEvaluateEffect(this, event))
    }
}
