/*
 * On dialog dismissal, drops both the pending relationship pick and the dialog options. An
 * unconfirmed pick then never reaches selectedOptions, because RelationshipSelectionTransition
 * falls back to the stored value.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object DialogClosedResetTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    return transition(state.copy(pendingSelectedRelationship = null, relationshipDialogOptions = null))
  }
}
