/*
 * Acts as a two-step back handler for the certified-items review. The first Unit event dismisses
 * any open review data. A later one, with nothing left to dismiss, closes the screen.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object CertifiedItemsClearTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    return if (state.certifiedItemsActionData != null) {
      transition(state.copy(certifiedItemsActionData = null))
    } else {
      // State is left as it is here, and input.onClose runs as an effect once the transition is
      // applied.
      transition(Effects(input.onClose))
    }
  }
}
