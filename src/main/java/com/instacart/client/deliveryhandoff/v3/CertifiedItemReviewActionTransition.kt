package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Routes the certified review's secondary action through the action router; the state is left
 * unchanged.
 */
class CertifiedItemReviewActionTransition(
    private val actionRouter: ICActionRouter
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(it: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    val context = this
    // Routes the certified review's secondary action, if any, as an effect.
    return context.transition {
      context.state.certifiedItemsActionData?.secondaryButton?.action?.let { actionRouter.route(it) }
    }
  }
}
