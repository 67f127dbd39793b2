/*
 * Turns a close event into a transition that carries an ICHeavyDeliveryCloseEffects, so the
 * input's onClose runs when that effect executes.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.Unit

object ICHeavyDeliveryCloseTransition : Transition<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State, Unit> {
    override fun TransitionContext<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State>.toResult(event: Unit): Transition.Result<ICHeavyDeliveryFormula.State> {
        // Passing this gives the effects the current context, and onClose is read from its input
        // only when execute runs.
        return transition(ICHeavyDeliveryCloseEffects(this))
    }
}
