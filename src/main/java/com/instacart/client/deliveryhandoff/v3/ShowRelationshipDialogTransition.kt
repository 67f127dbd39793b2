/*
 * Stores relationship dialog options in State only when none are set yet. A later request that
 * arrives while options are held is dropped.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.deliveryhandoff.sectionprovider.ICRelationshipDialogOptions
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ShowRelationshipDialogTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICRelationshipDialogOptions> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(options: ICRelationshipDialogOptions): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    val context = this
    if (context.state.relationshipDialogOptions == null) {
      return context.transition(context.state.copy(relationshipDialogOptions = options))
    } else {
      // none() makes no state change and runs no effects, so the first options stay.
      return context.none()
    }
  }
}
