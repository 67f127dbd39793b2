/*
 * Transition for term group loads: it stores both the raw result and the groups to show, and when
 * content arrives it tracks one load event for each group that has terms.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class ICAutosuggestTermsLoadTransition(
  private val formula: ICAutosuggestFormula
) : Transition<ICAutosuggestFormula.Input, ICAutosuggestFormula.State, UCT<List<ICAutosuggestTermsGroup>>> {

  override fun TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>.toResult(
    output: UCT<List<ICAutosuggestTermsGroup>>
  ): Transition.Result<ICAutosuggestFormula.State> {
    // Content gives its groups, or an empty list if none; any state other than content or loading,
    // such as an error, clears the groups.
    val groups = when {
      output.isContent() -> {
        output.contentOrNull().orEmpty().also {
          // Groups without terms are skipped, so three groups with one empty produce two load
          // events.
          it.forEach { group ->
            if (group.terms.isNotEmpty()) {
              formula.analytics.trackAutosuggestLoad(
                sessionId = state.sessionId,
                type = group.autosuggestionType,
                results = group.terms
              )
            }
          }
        }
      }
      // keep showing the previous groups while loading
      output.isLoading() -> state.termsGroups
      else -> emptyList()
    }
    // The raw result is always stored, so termsGroupsLce shows loading even while earlier groups
    // stay visible.
    return transition(state.copy(termsGroups = groups, termsGroupsLce = output))
  }
}
