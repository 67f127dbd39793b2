/*
 * Turns a labeled action router into a function of module and labeled action, ready for partial
 * application with a module.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.containers.ICComputedModule

// Bound reference to ICLabeledActionRouter.route
internal class ICCartLabeledActionRouteReference(private val receiver: Any?) : Function2<ICComputedModule<*>, ICLabeledAction, Unit> {
  /**
   * The receiver must be an ICLabeledActionRouter, or the cast fails when invoked rather than when
   * built.
   */
  override fun invoke(module: ICComputedModule<*>, labeledAction: ICLabeledAction) {
    (receiver as ICLabeledActionRouter).route(module, labeledAction)
  }
}
