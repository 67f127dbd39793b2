/*
 * Sends the pickup_selector.view analytics event as an effect, without changing state, each time
 * it gets its Unit event; ICPickupV4FormulaUpdates sends it once when its stream starts.
 */
package com.instacart.client.pickupv4

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICPickupV4SelectorViewTrackingTransition(
    private val formula: ICPickupV4Formula
) : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, Unit> {
  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(
      event: Unit
  ): Transition.Result<ICPickupV4Formula.State> {
    return transition(Effects {
      formula.analytics.analyticsInterface.track("pickup_selector.view")
    })
  }
}
