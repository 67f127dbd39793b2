/*
 * On a Unit event, schedules ICCollectionHubFormulaHandleResumedEffects with this order status
 * transition context and the id 1. The state is left unchanged.
 */
package com.instacart.client.orderstatus

import com.instacart.client.collectionhub.ICCollectionHubFormulaHandleResumedEffects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object EvaluateFunctions14Transition : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Unit> {

    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(event: Unit): Transition.Result<ICOrderStatusFormula.State> {
        return transition(ICCollectionHubFormulaHandleResumedEffects(this, 1))
    }
}
