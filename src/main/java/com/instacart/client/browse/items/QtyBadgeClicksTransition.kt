package com.instacart.client.browse.items

import com.instacart.client.items.ICItemState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Stateless transition for quantity badge clicks; it carries no fields, so one shared object
 * serves every item.
 */
object QtyBadgeClicksTransition : Transition<Any?, ICItemState, Unit> {

    /**
     * The copy keeps the picker unchanged, yet it still hands back a fresh state value rather than
     * returning the current one.
     */
    override fun TransitionContext<Any?, ICItemState>.toResult(
        value: Unit
    ): Transition.Result<ICItemState> {
        // Emits a new state that keeps the current quantity picker.
        return transition(state.copy(quantityPicker = state.quantityPicker))
    }
}
