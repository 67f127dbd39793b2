/*
 * Supplies the module that state currently marks as expanded.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.formula.TransitionContext

internal class ICDeliveryHandoffV4FormulaKeepExpandedModule(
  private val context: TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>
) : Function0<String?> {
  /**
   * Reads the context's state on each call rather than capturing it, and the result may be null.
   */
  override fun invoke() = context.state.expandedModule
}
