/*
 * Zero-argument click handler that dispatches the action of the trial landing module's button text
 * through onAction, together with that module. The action is read each time it is invoked.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.account.ICExpressAccountTrialLandingData
import com.instacart.client.containers.ICComputedModule

internal class ICExpressContainerTrialLandingButtonAction(
  private val onAction: (action: ICAction, module: ICComputedModule<*>) -> Unit,
  private val module: ICComputedModule<ICExpressAccountTrialLandingData>
) : () -> Unit {
  override fun invoke() {
    onAction(module.data.buttonText.action, module)
  }
}
