/*
 * Handles a back event by returning a transition with no new state, whose effect block calls the
 * input's onClose callback.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.Unit

internal object ICHeavyDeliveryBackEventTransition : Transition<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State, Unit> {
    override fun TransitionContext<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State>.toResult(event: Unit): Transition.Result<ICHeavyDeliveryFormula.State> {
        return transition {
            // onClose runs as a transition effect, after the event has been handled, not while
            // toResult builds the result.
            input.onClose.invoke()
        }
    }
}
