/*
 * On a Unit event, schedules NavigateToCharityImpactOrExitEffects with id 0, so the effect takes
 * the charity impact branch on this order status input.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object NavigateToCharityImpactTransition : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Unit> {

    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(event: Unit): Transition.Result<ICOrderStatusFormula.State> {
        return transition(NavigateToCharityImpactOrExitEffects(this, 0))
    }
}
