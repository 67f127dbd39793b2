/*
 * Returns the screen to the sheet and clears the selected retailer and highlighted position
 * without any effect. The carousel select transition sets this same state before running its
 * callbacks.
 */
package com.instacart.client.pickupv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICPickupV4SheetTransition : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, Unit> {
  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(callback: Unit): Transition.Result<ICPickupV4Formula.State> {
    return transition(state.copy(selectedRetailerId = null, highlightedPosition = null, uiState = ICPickupV4RenderModel.State.Sheet))
  }
}
