/*
 * Handles a quick action event by building ICItemFormulaQuickAction1Lambda0 from the current
 * context, the async item attributes and the formula, and passing it to transition.
 */
package com.instacart.client.browse.items

import com.instacart.client.items.ICItemState
import com.instacart.client.items.core.ICAsyncItemAttributes
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class QuickActionTransition(
    val attributes: ICAsyncItemAttributes,
    val formula: ICItemFormula
): Transition<Any?, ICItemState, Unit> {

    override fun TransitionContext<Any?, ICItemState>.toResult(
        value: Unit
    ): Transition.Result<ICItemState> {
        return transition(ICItemFormulaQuickAction1Lambda0(this, attributes, formula))
    }
}
