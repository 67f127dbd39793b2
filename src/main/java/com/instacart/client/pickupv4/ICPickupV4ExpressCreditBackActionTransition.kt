/*
 * Passes a string from the express credit back callback, together with the current input, to the
 * formula's gift card checkout action tracking. This happens as an effect and leaves state
 * unchanged.
 */
package com.instacart.client.pickupv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICPickupV4ExpressCreditBackActionTransition(
    private val formula: ICPickupV4Formula
) : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, String> {

  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(callback: String): Transition.Result<ICPickupV4Formula.State> {
    return transition {
      formula.trackGiftCardCheckoutAction(input, callback)
    }
  }

}
