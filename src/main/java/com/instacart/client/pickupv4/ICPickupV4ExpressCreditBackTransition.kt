/*
 * Forwards the express type chosen in express credit back to the input's express upsell
 * navigation. The navigation runs as an effect after the transition, and no state field changes.
 */
package com.instacart.client.pickupv4

import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICPickupV4ExpressCreditBackTransition : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, ICExpressCreditBackFormula.ExpressType> {

  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(
      callback: ICExpressCreditBackFormula.ExpressType
  ): Transition.Result<ICPickupV4Formula.State> {
    return transition {
      input.navigateToExpressUpsell(callback)
    }
  }

}
