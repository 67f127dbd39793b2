/*
 * Handles a tap on an aisle carousel title row by running the carousel's optional aisle click
 * callback as a transition effect.
 */
package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICCollectionItemsFormulaAisleTitleRowOnSelected(
    private val collectionType: ICCollectionItemsFormula.CollectionPresentation.AisleCarousel
) : Transition<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State, Unit> {
  /**
   * The state is left unchanged. If onAisleClick is null, the effect does nothing.
   */
  override fun TransitionContext<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>.toResult(
      event: Unit
  ): Transition.Result<ICCollectionItemsFormula.State> = transition { collectionType.onAisleClick?.invoke() }
}
