/*
 * Shared helper for the collection hub formula: navigateWithEffects returns a transition that runs
 * the given effects and stamps lastNavigationEventTimestamp with the current wall-clock time in
 * milliseconds.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

interface ICCollectionHubNavigateTransition {
  fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.navigateWithEffects(
      effects: Effects
  ): Transition.Result<ICCollectionHubFormula.State> {
    return transition(
        state = state.copy(
            lastNavigationEventTimestamp = System.currentTimeMillis()
        ),
        effects = effects
    )
  }
}
