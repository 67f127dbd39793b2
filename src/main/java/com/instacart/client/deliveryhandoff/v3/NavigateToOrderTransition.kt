/*
 * Turns an order-navigation event into an effect only, so state is not copied. The navigation
 * happens later, when Formula executes the NavigateToOrderEffect.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object NavigateToOrderTransition : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, ICNavigateToOrderModel> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: ICNavigateToOrderModel): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    // Passing this gives the effect the current context so it can reach the input callbacks.
    return transition(NavigateToOrderEffect(this, event))
  }
}
