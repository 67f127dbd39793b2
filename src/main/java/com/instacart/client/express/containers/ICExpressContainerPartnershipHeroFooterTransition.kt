/*
 * Decides what tapping the partnership hero footer does, based on the type of the module's CTA
 * action data. When that data is ICAddPromoCodeData, the state opens the add promo code dialog for
 * this module and an effect built from the generator and module is attached. For any other action,
 * the state is left unchanged and only an effect that dispatches through onAction runs.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.account.ICExpressPartnershipHeroSection
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.orderstatus.actions.ICActionDispatchLambda
import com.instacart.client.orderstatus.actions.ICPromoCodeActionHandlerLambda
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICExpressContainerPartnershipHeroFooterTransition(
  private val module: ICComputedModule<ICExpressPartnershipHeroSection>,
  private val generator: ICExpressContainerRenderModelGenerator,
  private val onAction: (action: ICAction, module: ICComputedModule<*>) -> Unit
) : Transition<Nothing, ICExpressContainerFormula.State, Unit> {
  override fun TransitionContext<Nothing, ICExpressContainerFormula.State>.toResult(value: Unit): Transition.Result<ICExpressContainerFormula.State> {
    val action = module.data.ctaAction.data
    return if (action is ICAddPromoCodeData) {
      transition(state.showAddPromoCodeDialog(action, module), ICPromoCodeActionHandlerLambda(generator, module))
    } else {
      // Calling transition with only an effect keeps the current state as it is.
      transition(ICActionDispatchLambda(onAction, module))
    }
  }
}
