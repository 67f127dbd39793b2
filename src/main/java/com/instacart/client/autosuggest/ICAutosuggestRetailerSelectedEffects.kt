/*
 * Effect for choosing a different retailer from autosuggest: it tracks a tapped-suggestion exit
 * for the session, then passes the retailer id to the input's retailer-change callback.
 */
package com.instacart.client.autosuggest

import com.instacart.client.autosuggest.analytics.ICAutosuggestExitMethod
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAutosuggestRetailerSelectedEffects(
  private val formula: ICAutosuggestFormula,
  private val context: TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>,
  private val retailerId: String
) : Effects {

  override fun execute() {
    formula.analytics.trackAutosuggestExit(context.state.sessionId, ICAutosuggestExitMethod.TAPPED_SUGGESTION)
    context.input.onChangeRetailerSelected.invoke(retailerId)
  }
}
