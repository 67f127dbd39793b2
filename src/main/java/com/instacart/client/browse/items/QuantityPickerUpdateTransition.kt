/*
 * Forwards a quantity picker update event to the formula's quantityChange, along with the current
 * transition context, and returns its result unchanged; QuickActionPickerTransition uses the same
 * entry point for its initialize update.
 */
package com.instacart.client.browse.items

import com.instacart.client.items.ICItemState
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class QuantityPickerUpdateTransition(
    val formula: ICItemFormula
) : Transition<Any?, ICItemState, ICQuantityPickerUpdate> {

    override fun TransitionContext<Any?, ICItemState>.toResult(
        value: ICQuantityPickerUpdate
    ): Transition.Result<ICItemState> {
        return formula.quantityChange(this, value)
    }
}
