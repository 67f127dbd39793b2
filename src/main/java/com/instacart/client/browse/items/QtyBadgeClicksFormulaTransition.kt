/*
 * Handles a quantity badge click by building an ICItemFormulaLambda0 from the formula and the
 * current context and passing it to transition; the Unit event value is ignored.
 */
package com.instacart.client.browse.items

import com.instacart.client.items.ICItemState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class QtyBadgeClicksFormulaTransition(
    val formula: ICItemFormula
) : Transition<Any?, ICItemState, Unit> {

    override fun TransitionContext<Any?, ICItemState>.toResult(
        value: Unit
    ): Transition.Result<ICItemState> {
        return transition(ICItemFormulaLambda0(formula, this))
    }
}
