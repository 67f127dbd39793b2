package com.instacart.client.express.containers

import com.instacart.client.account.loyalty.ICV4LoyaltyCardService
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal object ProgramsInfoTransition : Transition<ICExpressContainerFormula.Input, ICExpressContainerFormula.State, UCT<ICV4LoyaltyCardService.ProgramsInfo>> {
  override fun TransitionContext<ICExpressContainerFormula.Input, ICExpressContainerFormula.State>.toResult(programsInfoEvent: UCT<ICV4LoyaltyCardService.ProgramsInfo>): Transition.Result<ICExpressContainerFormula.State> {
    // Keeps only the card list from loaded programs info; loading and error pass through, so
    // v4LoyaltyCards mirrors the fetch state.
    val newModel = when (val type = programsInfoEvent.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> Type.Content(type.value.cards)
      is Type.Error.ThrowableType -> type
      else -> throw IllegalStateException("this should not happen: $type")
    }
    // Only v4LoyaltyCards changes; the rest of the state is kept.
    return transition(state.copy(v4LoyaltyCards = newModel))
  }
}
