/*
 * Handles a container path string by returning a transition to a copy of the current state in
 * which only containerPath changes; every other field carries over as it was.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Moves the state to the given container path.
 */
object ContainerPathTransition : Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, String> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(value: String): Transition.Result<ICPickupStatusFormula.State> {
        return transition(state.copy(containerPath = value))
    }
}
