/*
 * Turns an item selection in the departments-and-aisles formula into an effect calling
 * input.navigateToItem with the selected event; no new state is given, so the current state is
 * kept.
 */
package com.instacart.client.collections

import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionDepartmentRowsSelectTransition : Transition<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, ICItemV4Selected> {
  override fun TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(event: ICItemV4Selected): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
    // Forwards the selected item to the input's listener as an effect.
    val result = transition { input.navigateToItem(event) }
    return result
  }
}
