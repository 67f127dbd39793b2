/*
 * Clears the certified-items review data when its confirm event fires, and leaves every other
 * state field as it was.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object CertifiedItemReviewConfirmTransition : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(output: Unit): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    return transition(state.copy(certifiedItemsActionData = null))
  }
}
