/*
 * Stores the carousel's reported index as the highlighted position. In any other UI state the
 * highlight becomes null, so an index arriving while the sheet is shown leaves no stale position.
 */
package com.instacart.client.pickupv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICPickupV4CarouselIndexTransition : Transition<ICPickupV4Formula.Input, ICPickupV4Formula.State, Int> {
  override fun TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>.toResult(callback: Int): Transition.Result<ICPickupV4Formula.State> {
    // The store index only applies while the carousel is shown.
    return transition(
        state.copy(
            highlightedPosition = if (state.uiState == ICPickupV4RenderModel.State.Carousel) callback else null
        )
    )
  }
}
