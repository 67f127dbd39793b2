package com.instacart.client.pickupstatus.formula

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Ignores the Unit output and only invokes input.onClose as an effect, leaving the state
 * unchanged.
 */
internal object UnitCallbackTransition :
    Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, Unit> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(
        output: Unit
    ): Transition.Result<ICPickupStatusFormula.State> {
        return transition { input.onClose() }
    }
}
