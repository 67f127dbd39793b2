/*
 * Runs when the partnership subscription button is tapped and takes one step, checked in order:
 * add a loyalty card, add a payment method, or start the subscription. The flags and the selected
 * method are fixed when the handler is built, so a tap acts on the state captured at that time.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.actions.withAddedParams
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.logging.ICLog
import com.instacart.formula.Snapshot

internal class PartnershipTapHandler(
    private val needsToAddLoyaltyCard: Boolean,
    private val actionHandler:  (ICAction) -> Unit,
    private val module: ICComputedModule<ICPartnershipConfirmSubscriptionFormModuleData>,
    private val needsToAddPaymentMethod: Boolean,
    private val snapshot: Snapshot<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>,
    private val generator: ICPartnershipConfirmSubscriptionFooterRenderModelGenerator,
    private val selectedPaymentMethod: ICV3PaymentMethod?
) : () -> Unit {
  override fun invoke() {
    // A missing loyalty card is handled before a missing payment method, even when both are
    // needed.
    when {
      needsToAddLoyaltyCard -> {
        actionHandler.invoke(module.data.formattedPlan.addLoyaltyCardCta.action)
      }
      needsToAddPaymentMethod -> {
        // The add-card screen sends the membership request once the card is saved.
        ICExpressSubscriptionEvents.sender = snapshot.input
        snapshot.input.delegate.addPaymentMethod(ICSelectPaymentData(), true)
      }
      else -> {
        val buttonAction = module.data.formattedPlan.startSubscription.action
        with(generator) {
          // Only start-subscription actions require a card id; other action types go ahead even
          // when the id is null.
          if (buttonAction.data is ICStartExpressSubscriptionData) {
            val creditCardId = selectedPaymentMethod?.data?.id
            if (creditCardId.isNullOrBlank()) {
              ICLog.e("Attempted to  create subscription without payment method")
              return
            }
          }
          // The selected method's id is added as credit_card_id before the action is handed to
          // actionHandler.
          val action = buttonAction.withAddedParams("credit_card_id", selectedPaymentMethod?.data?.id)
          actionHandler(action)
        }
      }
    }
  }
}
