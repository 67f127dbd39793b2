package com.instacart.client.deliveryhandoff.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object RenderModelTransition : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(output: Unit): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    // dismiss the certified items review if it is showing, otherwise close the screen
    return if (state.certifiedItemsActionData != null) {
      transition(state.copy(certifiedItemsActionData = null))
    } else {
      // Back first closes an open review, so onClose runs only when no review is showing.
      transition(input.onClose)
    }
  }
}
