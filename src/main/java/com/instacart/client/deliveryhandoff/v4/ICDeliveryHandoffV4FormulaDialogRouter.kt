/*
 * Dismisses the bottom sheet by moving to a copy of the current state whose
 * simpleBottomSheetDialog is null.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICDeliveryHandoffV4FormulaDialogRouter : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    val context = this
    // The copy keeps every other state field as it was, and no effects are emitted.
    return context.transition(context.state.copy(simpleBottomSheetDialog = null))
  }
}
