/*
 * Handles the bottom sheet's Unit close event with a pure state copy and no side effects. A
 * repeated close on an already-null field yields a state equal to the current one.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Same state change as the dialog-closed transition: only simpleBottomSheetDialog becomes null.
 */
internal object BottomSheetClosedTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    return transition(state.copy(simpleBottomSheetDialog = null))
  }
}
