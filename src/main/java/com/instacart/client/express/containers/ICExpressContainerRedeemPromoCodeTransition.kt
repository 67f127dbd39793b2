/*
 * Handles a successful promo code redemption by moving the dialog state from Shown to Redeemed.
 * Redeemed keeps the shown dialog's data and module and adds the label and sublabel from the
 * redemption result. The same result also goes, with the generator, into an effect returned
 * alongside the new state.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription
import com.instacart.client.orderstatus.ICOrderStatusQueryFormulaEvaluateLambda
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICExpressContainerRedeemPromoCodeTransition(
  private val addPromoCodeDialogState: ICExpressContainerFormula.State.AddPromoCodeDialogState,
  private val generator: ICExpressContainerRenderModelGenerator,
) : Transition<Nothing, ICExpressContainerFormula.State, ICRedeemedPromoCodeDescription> {
  override fun TransitionContext<Nothing, ICExpressContainerFormula.State>.toResult(value: ICRedeemedPromoCodeDescription): Transition.Result<ICExpressContainerFormula.State> {
    // Must only be used while the captured dialog state is Shown; any other variant makes this
    // cast throw before any state changes.
    val shown = addPromoCodeDialogState as ICExpressContainerFormula.State.AddPromoCodeDialogState.Shown
    return transition(state.copy(addPromoCodeDialogState =
      ICExpressContainerFormula.State.AddPromoCodeDialogState.Redeemed(
        value.label,
        value.sublabel,
        shown.data,
        shown.module
      )
    ), ICOrderStatusQueryFormulaEvaluateLambda(generator, value))
  }
}
