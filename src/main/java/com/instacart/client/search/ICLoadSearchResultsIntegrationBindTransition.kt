/*
 * Turns each search-results load outcome into the next search state plus its analytics effect. It
 * derives search ids from any returned content, stores the outcome as the current results and runs
 * the filters load. It then hands the pre-transition state and the new ids to
 * ICLoadSearchResultsBindEffects.
 */
package com.instacart.client.search

import com.instacart.client.core.randomUUID
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.runAction
import com.pelvora.lce.UCE

internal class ICLoadSearchResultsIntegrationBindTransition<Input : Any, State, Event : Any>(
    private val state: ICSearchFormula.State,
    private val integration: ICLoadSearchResultsIntegration,
    private val layout: SearchResultLayoutQuery.ViewLayout
) : Transition<Input, ICSearchFormula.State, UCE<ICSearchResults, ICRetryableException>> {

  override fun TransitionContext<Input, ICSearchFormula.State>.toResult(
      action: UCE<ICSearchResults, ICRetryableException>
  ): Transition.Result<ICSearchFormula.State> {
    val results = action.contentOrNull()
    // Without content, the ids stay as they were.
    val searchIds = when (results) {
      null -> state.searchIds.copy()
      else -> {
        // A new search id pushes the current one into previous: current A with result B gives
        // previous A, while a repeat of A keeps the existing previous id; the root id is set only
        // once and each content result gets a fresh page view id.
        val previousSearchId = if (results.searchId != state.searchIds.searchId) {
          state.searchIds.searchId
        } else {
          state.searchIds.previousSearchId
        }

        state.searchIds.copy(
            pageViewId = randomUUID(),
            rootSearchId = state.searchIds.rootSearchId ?: results.searchId,
            searchId = results.searchId,
            previousSearchId = previousSearchId,
            )
      }
    }
    val newState = state.copy(
        loadFilters = state.loadFilters.runAction(),
        searchIds = searchIds,
        results = action,
    )
    val effects = ICLoadSearchResultsBindEffects(
        state = state,
        results = results,
        integration = integration,
        ids = searchIds,
        layout = layout
    )

    return transition(newState, effects)
  }
}
