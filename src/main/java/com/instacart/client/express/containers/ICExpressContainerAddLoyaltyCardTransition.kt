/*
 * Clears the addingLoyaltyCard field of the container formula state and keeps every other field as
 * it is; the Unit event carries no data.
 */
package com.instacart.client.express.containers

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICExpressContainerAddLoyaltyCardTransition : Transition<Nothing, ICExpressContainerFormula.State, Unit> {
  override fun TransitionContext<Nothing, ICExpressContainerFormula.State>.toResult(value: Unit): Transition.Result<ICExpressContainerFormula.State> {
    return transition(state.copy(addingLoyaltyCard = null))
  }
}
