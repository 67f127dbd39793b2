package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ContentEventTrueTransition : Transition<Any?, ICItemDetailsV4Formula.State, Unit> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: Unit
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // Expands the details; every other field of the state is copied unchanged.
        return transition(state.copy(isDetailsExpanded = true))
    }
}
