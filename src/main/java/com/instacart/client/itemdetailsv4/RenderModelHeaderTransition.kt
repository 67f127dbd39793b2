/*
 * Passes a header exit event to the formula's onExit callback as an effect, without changing
 * state.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object RenderModelHeaderTransition : Transition<ICItemDetailsV4Formula.Input, ICItemDetailsV4Formula.State, Unit> {
    override fun TransitionContext<ICItemDetailsV4Formula.Input, ICItemDetailsV4Formula.State>.toResult(
        input: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // The effect reads the formula input of this transition context.
        return transition {
            // The this qualifier picks the context's formula input over the Unit parameter of the
            // same name. The Input type parameter, unlike Any?, is what makes onExit reachable.
            this.input.onExit(Unit)
        }
    }
}
