/*
 * Applies a sort and filter selection to search only when the event's first element matches the
 * current page view id, taking the selection from the event's second element.
 */
package com.instacart.client.search

import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICSearchFormulaEvaluate69<Input, State, Event>(
  val formula: ICSearchFormula
) : Transition<Input, State, Event> {

  override fun TransitionContext<Input, State>.toResult(viewId: Event): Transition.Result<State> {
    viewId as Pair<*, *>
    val context = this as TransitionContext<ICSearchFormula.Input, ICSearchFormula.State>
    val currentState = context.state
    // A selection carrying any other page view id yields none(), so no transition happens and the
    // state stays unchanged.
    return if (viewId.first != currentState.searchIds.pageViewId) {
      none()
    } else {
      formula.applyFilterSelection(context, viewId.second as ICSortFilterSelections) as Transition.Result<State>
    }
  }
}
