package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Forwards a selected module action to the storefront action helper, along with the router and the
 * event, and applies its result.
 */
class ContainerModuleActionTransition(
    private val actionRouter: ICActionRouter
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICModuleActionSelected> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: ICModuleActionSelected): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    val context = this
    return context.transition(
        context.storefrontTransitionAction(actionRouter, event)
    )
  }
}
