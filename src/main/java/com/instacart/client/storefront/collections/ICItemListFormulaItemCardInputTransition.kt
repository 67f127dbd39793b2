/*
 * Flags the item list state to use the deprecated item card formula on any event.
 */
package com.instacart.client.storefront.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICItemListFormulaItemCardInputTransition(
    private val state: ICItemListFormula.State
) : Transition<ICItemListFormula.Input, ICItemListFormula.State, Unit> {
  /**
   * Builds from the state given at construction, not from the context's current state.
   */
  override fun TransitionContext<ICItemListFormula.Input, ICItemListFormula.State>.toResult(event: Unit) = transition(state.copy(
      useDeprecatedItemCardFormula = true
  ))
}
