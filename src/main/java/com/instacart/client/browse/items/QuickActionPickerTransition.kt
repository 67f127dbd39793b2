/*
 * Starts a quick action either by opening the quantity picker or by selecting the item, depending
 * on the current state.
 */
package com.instacart.client.browse.items

import com.instacart.client.items.ICItemState
import com.instacart.client.items.quantity.ICQuantityPickerChange
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class QuickActionPickerTransition(
    val formula: ICItemFormula
): Transition<Any?, ICItemState, Unit> {

    override fun TransitionContext<Any?, ICItemState>.toResult(
        value: Unit
    ): Transition.Result<ICItemState> {
        // When the picker is allowed, an INITIALIZE update is routed through quantityChange like
        // any other picker event. Otherwise, QuickActionEffects with id 0 is emitted, which calls
        // onSelected with the current state.
        return if (state.isPickerAllowed) {
            val update = ICQuantityPickerUpdate(
                state.quantityPicker.updateQuantity(ICQuantityPickerChange.Initialize),
                ICQuantityPickerUpdate.Type.INITIALIZE
            )

            formula.quantityChange(this, update)

        } else {
            transition(QuickActionEffects(formula, this))
        }
    }
}
