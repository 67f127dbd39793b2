/*
 * Turns an add-loyalty-card event into an express container state change, choosing between a V3
 * card looked up from the already loaded loyalty cards and a V4 partner record built directly from
 * the event. An event with neither a retailerId nor a v4PartnerId only logs an error and leaves
 * the state unchanged.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.express.actions.ICAddLoyaltyCardData
import com.instacart.client.api.loyalty.ICV3LoyaltyCard
import com.instacart.client.logging.ICLog
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type

internal class AddLoyaltyCardTransition(
    private val generator: ICPartnershipConfirmSubscriptionFooterRenderModelGenerator
) : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, ICAddLoyaltyCardData> {

  override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(
      event: ICAddLoyaltyCardData
  ): Transition.Result<ICExpressContainerFormula.State> {
    // A non-blank retailerId wins even when v4PartnerId is also set, so V4 data is used only when
    // retailerId is blank.
    return if (event.retailerId.isNotBlank()) {
      // loading and error states are treated as having no loyalty cards
      val loyaltyCards: List<ICV3LoyaltyCard> = when (val type = state.loyaltyCards.asLceType()) {
        is Type.Loading.UnitType -> emptyList()
        is Type.Content -> type.value
        is Type.Error.ThrowableType -> emptyList()
        else -> throw IllegalStateException("this should not happen: $type")
      }
      // Only the first card with a matching retailerId is used; with no match, including while
      // loading or after an error, addingLoyaltyCard becomes null and clears any earlier value.
      val loyaltyProgram = loyaltyCards.firstOrNull { it.retailerId == event.retailerId }
      transition(state.copy(
          addingLoyaltyCard = loyaltyProgram?.let {
              ICExpressContainerFormula.State.AddingLoyaltyCardData.V3Data(loyaltyProgram, event.sourceType)
          }
      ))
    } else if (event.v4PartnerId.isNotBlank()) {
      transition(state.copy(
          addingLoyaltyCard = ICExpressContainerFormula.State.AddingLoyaltyCardData.V4Data(
              event.v4PartnerId,
              event.v4LoyaltyProgramName,
              event.v4LoyaltyInstructions,
              event.v4LoyaltyInputLabel
          )
      ))
    } else {
      ICLog.e("Cannot create loyalty card with data: $event")
      none()
    }
  }
}
