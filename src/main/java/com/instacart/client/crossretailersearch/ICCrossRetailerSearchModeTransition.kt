/*
 * Switches the screen mode by taking the Int event as a Mode ordinal and copying state with that
 * mode.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Mode
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCrossRetailerSearchModeTransition : Transition<Input, State, Int> {
    /**
     * The event must lie in 0 until Mode.values().size, or the array access throws. For example,
     * event 1 selects the second declared Mode.
     */
    override fun TransitionContext<Input, State>.toResult(event: Int): Transition.Result<State> = transition(state.copy(
        mode = Mode.values()[event]
    ))
}
