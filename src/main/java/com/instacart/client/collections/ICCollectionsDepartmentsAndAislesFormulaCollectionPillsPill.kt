/*
 * A transition with no payload that copies the state with slug set to an empty string and leaves
 * every other field of the state unchanged.
 */
package com.instacart.client.collections

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICCollectionsDepartmentsAndAislesFormulaCollectionPillsPill : Transition<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, Unit> {
    override fun TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(callback: Unit): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
        return transition(state.copy(slug = ""))
    }
}
