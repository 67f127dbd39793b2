package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ContentEventTrueTransition : Transition<Any?, ICItemDetailsV4Formula.State, Unit> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // Only shouldShowAll changes; every other field of the state is copied unchanged by the
        // data class copy.
        return transition(state.copy(shouldShowAll = true))
    }
}
