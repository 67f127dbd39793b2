package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRatingData
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Navigates to the rating screen through the action router.
 */
internal class RatingTransition(
  private val actionRouter: ICActionRouter,
  private val ratingModule: ICComputedModule<ICDeliveryHandoffRatingData>
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  /**
   * The navigate action is read when the effect runs, not when the transition is built, so it uses
   * ratingModule as held by this instance.
   */
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    return transition(
      Effects {
        // Routes the module's navigate action through the action router; state is left unchanged.
        actionRouter.process(ratingModule.data.openScreenAction.navigateTo.action)
      }
    )
  }
}
