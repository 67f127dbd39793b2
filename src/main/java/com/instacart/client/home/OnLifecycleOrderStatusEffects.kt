/*
 * Effect that passes a visibility change to the order status formula's relays, always publishing
 * the flag and sending extra signals when visible.
 */
package com.instacart.client.home

import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class OnLifecycleOrderStatusEffects(
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>,
  private val isVisible: Boolean,
  private val formula: ICOrderStatusFormula
) : Effects {
  override fun execute() {
    // A manual reload is requested only if data has loaded before; becoming visible with no data
    // skips it.
    if (context.state.lastLoadedData != null && isVisible) {
      formula.manualTriggerRelay.manualTriggerRelay.accept(Unit)
    }
    if (isVisible) {
      formula.visibilityForOrderSatisfactionEvents.accept(Unit)
    }
    // Sent for both true and false, after the other signals.
    formula.visibilityEvents.accept(isVisible)
  }
}
