/*
 * Handles a Unit event by scheduling CancelDeliveryEffects on this context without setting a new
 * state; the effect reads the context's state and input only when it runs.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object CancelDeliveryTransition : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Unit> {

    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(event: Unit): Transition.Result<ICOrderStatusFormula.State> {
        return transition(CancelDeliveryEffects(this))
    }
}
