/*
 * Hides the promo code dialogs and, in the same transition, attaches an effect built from the
 * dialog state captured at construction and the onAction callback. The effect gets that captured
 * dialog state, not the current one, so it sees the dialog as it was when this transition was
 * created.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.pickupstatus.ICPickupStatusQuarterSheetActionLambda
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICExpressContainerHidePromoCodeDialogsAndDispatchTransition(
  private val addPromoCodeDialogState: ICExpressContainerFormula.State.AddPromoCodeDialogState,
  private val onAction: (action: ICAction, module: ICComputedModule<*>) -> Unit,
) : Transition<Nothing, ICExpressContainerFormula.State, Unit> {
  override fun TransitionContext<Nothing, ICExpressContainerFormula.State>.toResult(value: Unit): Transition.Result<ICExpressContainerFormula.State> {
    // The effect is the second argument to transition, so it is delivered alongside the new state
    // with the dialogs hidden.
    return transition(state.hidePromoCodeDialogs(), ICPickupStatusQuarterSheetActionLambda(addPromoCodeDialogState, onAction))
  }
}
