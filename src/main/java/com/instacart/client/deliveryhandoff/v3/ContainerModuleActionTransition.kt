/*
 * Handles the ICModuleActionSelected event by scheduling its action for the ICActionRouter as an
 * effect, leaving State as it is.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Routes the action of a selected module through the action router, as an effect.
 */
class ContainerModuleActionTransition(
    private val actionRouter: ICActionRouter
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICModuleActionSelected> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: ICModuleActionSelected): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    val context = this
    // The router gets event.action, not the event itself, and the call runs only when the returned
    // effects execute.
    return context.transition { actionRouter.route(event.action) }
  }
}
