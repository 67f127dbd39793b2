/*
 * Turns each module action into a ClickActionInModule intent on the formula's intent relay,
 * leaving all handling to whatever consumes that relay.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionHandler

internal class ModuleActionHandler(
    private val formula: ICExpressContainerFormula
): ICExpressActionHandler {
  override fun handle(module: ICComputedModule<*>, action: ICAction) {
    formula.intentRelay.accept(ICExpressContainerFormula.Intent.ClickActionInModule(action, module))
  }
}
