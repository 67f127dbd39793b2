/*
 * Handles a quick action event the same way QtyBadgeClicksFormulaTransition handles badge clicks:
 * an ICItemFormulaLambda0 built from the formula and the context goes to transition.
 */
package com.instacart.client.browse.items

import com.instacart.client.items.ICItemState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class QuickActionFormulaTransition(
    val formula: ICItemFormula
) : Transition<Any?, ICItemState, Unit> {

    override fun TransitionContext<Any?, ICItemState>.toResult(
        value: Unit
    ): Transition.Result<ICItemState> {
        return transition(ICItemFormulaLambda0(formula, this))
    }
}
