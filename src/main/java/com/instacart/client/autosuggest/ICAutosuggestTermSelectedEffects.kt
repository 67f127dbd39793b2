/*
 * Effect run when a term or container is chosen from autosuggest: it builds a search results
 * navigation event, tracks engagement and the exit method for the session, clears the stored
 * conversion id, and only then forwards the event to the input.
 */
package com.instacart.client.autosuggest

import com.instacart.client.autosuggest.analytics.ICAutosuggestExitMethod
import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAutosuggestTermSelectedEffects(
  private val event: ICAutosuggestTermSelectedEvent,
  private val isV4: Boolean,
  private val formula: ICAutosuggestFormula,
  private val context: TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>
) : Effects {
  override fun execute() {
    val containerEvent = ICSearchResultsNavigationEvent(
      container = event.container,
      v4Results = isV4,
      termImpressionId = event.trackingParams.getString("autocomplete_term_impression_id")
    )

    // Engagement is tracked only when the event carries a term.
    event.term?.let { term ->
      formula.analytics.trackAutosuggestionEngagement(
        sessionId = context.state.sessionId,
        term = term
      )
    }
    // A missing impression id is recorded as an enter-key exit; any id, even an empty one, counts
    // as a tapped suggestion.
    val exitMethod = when (containerEvent.termImpressionId) {
      null -> ICAutosuggestExitMethod.ENTER_KEY
      else -> ICAutosuggestExitMethod.TAPPED_SUGGESTION
    }
    formula.analytics.trackAutosuggestExit(context.state.sessionId, exitMethod)

    // Same clearing as ICAutosuggestClearConversionEffects, done before navigation is invoked.
    val conversionStore = formula.conversionStore
    if (conversionStore.convertedId != null && ICLog.isDebugLoggingEnabled) {
      ICLog.d("clearing conversion")
    }
    conversionStore.convertedId = null

    context.input.onBrowseContainerSelected.invoke(containerEvent)
  }
}
