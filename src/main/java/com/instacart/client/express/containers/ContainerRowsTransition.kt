/*
 * Stores the new container-and-rows state and derives from it what extra data the screen must
 * load. A selected payment method is needed when the container holds a partnership
 * confirm-subscription form module. Loyalty or v4 loyalty info is needed when the formula's
 * partnership form plan asks for it.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.api.modules.ICModules
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal class ContainerRowsTransition(
    private val formula: ICExpressContainerFormula
) : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, UCT<ICExpressContainerFormula.State.ContainerAndRows>> {
  override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(it: UCT<ICExpressContainerFormula.State.ContainerAndRows>): Transition.Result<ICExpressContainerFormula.State> {
    val hasPartnershipModuleForm = it.contentOrNull()?.container?.findModuleOfType<ICPartnershipConfirmSubscriptionFormModuleData>(ICModules.TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM) != null
    // When partnershipFormPlan returns null, neither loyalty kind is requested.
    val needsLoyalty = formula.partnershipFormPlan(it)?.needsLoyalty() ?: false
    val needsV4Loyalty = formula.partnershipFormPlan(it)?.needsV4Loyalty() ?: false

    return transition(state.copy(
        containerAndRows = it,
        // The partnership form shows the selected payment method, so only it needs one loaded.
        needsSelectedPaymentMethod = hasPartnershipModuleForm,
        needsLoyaltyInfo = needsLoyalty,
        needsV4LoyaltyInfo = needsV4Loyalty
    ))
  }
}
