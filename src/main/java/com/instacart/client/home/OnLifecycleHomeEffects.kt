/*
 * Effect that starts home initialization by pushing Unit into the init use case's relay.
 */
package com.instacart.client.home

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class OnLifecycleHomeEffects(
  private val isVisible: Boolean,
  private val context: TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>,
  private val formula: ICHomeFormula
) : Effects {
  override fun execute() {
    // The push happens only when the home is visible and the context's state is not yet started.
    if (isVisible && !context.state.isStarted) {
      formula.homeInitUseCase.relay.accept(Unit)
    }
  }
}
