package com.instacart.client.express.containers

import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ClickIntentTransition(
    private val formula: ICExpressContainerFormula,
    private val snapshot: Snapshot<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>
) : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, ICExpressContainerFormula.Intent> {
  override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(it: ICExpressContainerFormula.Intent): Transition.Result<ICExpressContainerFormula.State> {
    // The when is exhaustive, so a new Intent subtype will not compile until it is handled here.
    return when (it) {
      is ICExpressContainerFormula.Intent.AddPromoCode -> transition(state.showAddPromoCodeDialog(it.promoCodeData, it.module))
      is ICExpressContainerFormula.Intent.AddLoyaltyCard -> transition(state.copy(addingLoyaltyCard = it.addLoyaltyCardData))
      is ICExpressContainerFormula.Intent.ClickActionInModule -> {
        // Action clicks run their effect after the transition; one that sends a membership request
        // (directly, or once a card is chosen) makes this page the one that tells its refusal.
        val sends = it.action.type in listOf("create_subscription", "update_subscription", "cancel_membership", "change_payment_method", "add_payment_method")
        transition {
          if (sends) ICExpressSubscriptionEvents.sender = input
          // The transition context is passed on so the handler can read the current input and
          // state.
          formula.handleAction(me = formula, context = this@toResult, clickIntent = it, snapshot = snapshot)
        }
      }
    }
  }
}
