/*
 * A formula transition that keeps the state as it is and, on each Unit event, calls the input's
 * navigateToChangeLocation as an effect.
 */
package com.instacart.client.pickupv4

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICPickupV4ChangeAddressTransition : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, Unit> {
  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(
      event: Unit
  ): Transition.Result<ICPickupV4Formula.State> {
    return transition(Effects {
      input.navigateToChangeLocation.invoke()
    })
  }
}
