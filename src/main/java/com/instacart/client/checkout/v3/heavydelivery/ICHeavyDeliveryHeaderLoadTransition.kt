/*
 * Stores a header load event by replacing headerModuleLce and the sticky header render model in
 * the same state copy, so the two change together.
 */
package com.instacart.client.checkout.v3.heavydelivery

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICHeavyDeliveryHeaderLoadTransition: Transition<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State, ICHeavyDeliveryFormula.HeaderEvent> {
    override fun TransitionContext<ICHeavyDeliveryFormula.Input, ICHeavyDeliveryFormula.State>.toResult(event: ICHeavyDeliveryFormula.HeaderEvent): Transition.Result<ICHeavyDeliveryFormula.State> {
        var newState = state.copy(headerModuleLce = event.lce, stickyHeaderState = event.renderModel)
        return transition(newState)
    }
}
