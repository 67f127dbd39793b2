/*
 * Receives module action selections from the container's callbacks and returns a transition with
 * the current state unchanged. Selecting a module action therefore leaves this formula's state as
 * it is.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICHeavyDeliveryModuleActionTransition : Transition<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State, ICModuleActionSelected> {
    override fun TransitionContext<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State>.toResult(event: ICModuleActionSelected): Transition.Result<ICHeavyDeliveryFormula.State> {
        return transition(state)
    }
}
