/*
 * Advances an index in the departments-and-aisles state: on a Unit event it copies the state with
 * index + 1 as the copy's first argument, e.g. an index of 2 stores 3.
 */
package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICCollectionDepartmentRowsIndexTransition(private val index: Int) : Transition<Any?, ICCollectionsDepartmentsAndAislesFormula.State, Unit> {
  override fun TransitionContext<Any?, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(event: Unit): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
    val currentState = state
    // Uses the index fixed at construction, not one read from state, so repeating the event stores
    // the same value.
    val nextIndex = this@ICCollectionDepartmentRowsIndexTransition.index + 1
    val newState = currentState.copy(nextIndex)
    val result = transition(newState)
    return result
  }
}
