package com.instacart.client.collectionhub

import com.instacart.client.core.time.Milliseconds
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object CartUpdatedTransition : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, Pair<String, Milliseconds?>> {
  override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(
    cartUpdatedEvent: Pair<String, Milliseconds?>
  ): Transition.Result<ICCollectionHubFormula.State> {
    // A null timestamp means no navigation away has happened yet, so every cart update is ignored.
    val lastNavigationEventTimestamp = state.lastNavigationEventTimestamp
    // Only react to cart updates made after the last navigation away from the hub.
    val cartUpdatedAt = cartUpdatedEvent.second?.value
    return if (lastNavigationEventTimestamp != null && cartUpdatedAt != null && lastNavigationEventTimestamp < cartUpdatedAt) {
      // Comparison is strict: an update stamped exactly at the navigation time does not refresh.
      if (state.isResumed) {
        transition { input.onRefresh() }
      } else {
        // Not visible right now; remember to refresh once resumed.
        transition(
          state.copy(
            shouldRefresh = true
          )
        )
      }
    } else none()
  }
}
