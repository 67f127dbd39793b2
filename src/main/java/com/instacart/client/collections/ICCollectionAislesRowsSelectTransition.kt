/*
 * Turns an item selection in the collection items formula into an effect that calls
 * input.onShowItem with the event; no new state is given, so the stored state stays as it was.
 */
package com.instacart.client.collections

import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionAislesRowsSelectTransition : Transition<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, ICItemV4Selected> {
  override fun TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>.toResult(event: ICItemV4Selected): Transition.Result<ICCollectionItemsFormula.State> {
    // Forwards the selected item to the input's listener as an effect.
    val result = transition { input.onShowItem(event) }
    return result
  }
}
