/*
 * Deferred side effect: when execute runs, it hands the stored order model to
 * closeAndNavigateToOrder, using the input of the context it was built with.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class NavigateToOrderEffect(
  private val context: TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>,
  private val model: ICNavigateToOrderModel
) : Effects {
  override fun execute() {
    context.input.closeAndNavigateToOrder(model)
  }
}
