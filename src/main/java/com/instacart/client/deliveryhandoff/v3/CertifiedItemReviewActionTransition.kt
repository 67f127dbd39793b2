package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Routes the review's action through the loyalty-card action on the context. The state change is
 * whatever that helper returns.
 */
class CertifiedItemReviewActionTransition(
    private val actionRouter: ICActionRouter
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(it: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    val context = this
    return context.transition(
      context.addLoyaltyCardAction(actionRouter)
    )
  }
}
