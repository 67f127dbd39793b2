package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRatingData
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Routes the rating module's primary action through the action router.
 */
internal class RatingTransition(
  private val actionRouter: ICActionRouter,
  private val ratingModule: ICComputedModule<ICDeliveryHandoffRatingData>
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  /**
   * The action is read when the effect runs, not when the transition is built, so it uses
   * ratingModule as held by this instance.
   */
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    // Routes the rating module's primary action through the action router; state is left
    // unchanged.
    return transition { actionRouter.route(ratingModule.data.primaryAction.action) }
  }
}
