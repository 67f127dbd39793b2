/*
 * Handles a flash sale fetch by requesting a scroll to top, ignoring what the pair holds.
 */
package com.instacart.client.collectionhub

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object FlashSaleFetchedTransition : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Pair<*, *>> {
  override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(pair: Pair<*, *>): Transition.Result<ICCollectionHubFormula.State> {
    // Incrementing makes every fetch a distinct request value; for example, 3 becomes 4.
    return transition(
      state.copy(
        scrollToTopRequestId = state.scrollToTopRequestId + 1
      )
    )
  }
}
