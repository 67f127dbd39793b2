/*
 * Adapts the two-argument onAction callback to a one-argument handler by always attaching the
 * trial landing module it was built with, so callers pass only the action.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.account.ICExpressAccountTrialLandingData
import com.instacart.client.containers.ICComputedModule

internal class ICExpressContainerTrialLandingActionForwarder(
  private val onAction: (action: ICAction, module: ICComputedModule<*>) -> Unit,
  private val module: ICComputedModule<ICExpressAccountTrialLandingData>
) : (ICAction) -> Unit {
  override fun invoke(action: ICAction) {
    onAction(action, module)
  }
}
