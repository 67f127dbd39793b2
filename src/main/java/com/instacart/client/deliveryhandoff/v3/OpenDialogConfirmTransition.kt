/*
 * Shows the simple confirm bottom sheet by storing the event's dialog data in state.
 * BottomSheetClosedTransition and DialogClosedTransition both undo this by setting the field back
 * to null.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object OpenDialogConfirmTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICOpenDialogConfirmData> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: ICOpenDialogConfirmData): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    return transition(state.copy(simpleBottomSheetDialog = event))
  }
}
