/*
 * Stores the collections layout from each UCT event in the state. Every event overwrites layout
 * with whatever contentOrNull() yields, and no earlier layout is kept.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

object ICCollectionsDepartmentsAndAislesFormulaUctTransition : Transition<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, UCT<CollectionsLayoutQuery.ViewLayout>> {
    override fun TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(it: UCT<CollectionsLayoutQuery.ViewLayout>): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
        return transition(
            state.copy(
                layout = it.contentOrNull()
            )
        )
    }
}
