/*
 * Handles the Unit event that says the certified-item review finished. It builds a copy of State
 * in which only that field changes.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Clearing certifiedItemsActionData ends the certified-item review once it reports completion.
 */
object CertifiedItemReviewCompleteTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(it: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    val context = this
    // Only state is passed here, so no effect runs with this change.
    return context.transition(state = context.state.copy(
      certifiedItemsActionData = null
    ))
  }
}
