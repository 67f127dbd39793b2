/*
 * On a Unit event, schedules ICMainFormulaEffects built from this order status transition context.
 * The state is left unchanged, and the effect runs after the transition is applied.
 */
package com.instacart.client.orderstatus

import com.instacart.client.main.ICMainFormulaEffects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object EvaluateFunctions1Transition : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Unit> {

    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(event: Unit): Transition.Result<ICOrderStatusFormula.State> {
        return transition(ICMainFormulaEffects(this))
    }
}
