/*
 * Registers the results stream on each evaluation, paired with the transition that stores each
 * emission in the formula's state.
 */
package com.instacart.client.search.relatedsearches

import com.instacart.formula.StreamBuilder
import kotlin.Unit

internal class ICRelatedSearchesUpdates(
    val formula: ICRelatedSearchesFormula
) : (StreamBuilder<ICRelatedSearchesFormula.Input, ICRelatedSearchesFormula.State>) -> Unit {
  override fun invoke(updates: StreamBuilder<ICRelatedSearchesFormula.Input, ICRelatedSearchesFormula.State>) {
    updates.onEvent(ICRelatedSearchesResultsStream(updates), ICRelatedSearchesResultsTransition())
  }

}
