/*
 * Effect that reports one display event for the current autosuggest session to analytics, such as
 * the events built by the first-pixel and substantive display callbacks.
 */
package com.instacart.client.autosuggest

import com.instacart.client.autosuggest.analytics.ICAutosuggestDisplayEvent
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAutosuggestDisplayTrackingEffects(
  private val formula: ICAutosuggestFormula,
  private val context: TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>,
  private val displayEvent: ICAutosuggestDisplayEvent
) : Effects {

  override fun execute() {
    formula.analytics.trackDisplay(context.state.sessionId, displayEvent)
  }
}
