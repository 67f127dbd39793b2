/*
 * Turns an ICAction event into an effect that hands the action to the ICActionRouter. The routing
 * runs when the runtime executes effects, not while the result is built.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Routes every ICAction the container triggers through the action router, as an effect.
 */
class ContainerActionTransition(
    private val actionRouter: ICActionRouter
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICAction> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: ICAction): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    val context = this
    // With only an effects lambda, the transition keeps the current State.
    return context.transition { actionRouter.route(event) }
  }
}
