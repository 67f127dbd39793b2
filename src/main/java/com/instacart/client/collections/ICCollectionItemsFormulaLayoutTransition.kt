/*
 * Stores the collection view layout from each layout event into formula state.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal object ICCollectionItemsFormulaLayoutTransition : Transition<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, UCT<CollectionsLayoutQuery.ViewLayout>> {
  /**
   * The layout field is overwritten on every event, not merged. A later event whose contentOrNull
   * is null therefore replaces a layout already held.
   */
  override fun TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>.toResult(
      event: UCT<CollectionsLayoutQuery.ViewLayout>
  ): Transition.Result<ICCollectionItemsFormula.State> = transition(state.copy(layout = event.contentOrNull()))
}
