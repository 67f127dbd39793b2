/*
 * Returns the held context's state.expandedModule, which is null when no module is expanded.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.formula.TransitionContext

internal class OptionSelectedExpandedModuleLambda(
  private val context: TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>
) : () -> String? {
  override fun invoke(): String? = context.state.expandedModule
}
