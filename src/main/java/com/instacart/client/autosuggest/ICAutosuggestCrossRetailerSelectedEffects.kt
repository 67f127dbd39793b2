/*
 * Effect for a cross-retailer suggestion tap: it builds a navigation event from the selected term,
 * retailer id and impression id, tracks a tapped-suggestion exit for the session, then passes the
 * navigation event to the input's container callback.
 */
package com.instacart.client.autosuggest

import com.instacart.client.autosuggest.analytics.ICAutosuggestExitMethod
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAutosuggestCrossRetailerSelectedEffects(
  private val event: ICCrossRetailerAutosuggestSelectedEvent,
  private val formula: ICAutosuggestFormula,
  private val context: TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>
) : Effects {
  override fun execute() {
    // The impression id is read from the event's tracking params under the autocomplete term
    // impression key.
    val navigationEvent = ICCrossRetailerAutosuggestNavigationEvent(
      term = event.term,
      retailerId = event.retailerId,
      autosuggestTermImpressionId = event.trackingParams.getString("autocomplete_term_impression_id")
    )
    formula.analytics.trackAutosuggestExit(context.state.sessionId, ICAutosuggestExitMethod.TAPPED_SUGGESTION)
    context.input.onCrossRetailerContainerSelected.invoke(navigationEvent)
  }
}
