/*
 * Turns each load event for the module into a state update plus DidYouForgetLceEffects. Items from
 * loaded content replace state.items.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class DidYouForgetLceTransition(
    private val formula: ICDidYouForgetFormula
) : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, UCT<ICDidYouForget>> {
    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(event: UCT<ICDidYouForget>): Transition.Result<ICDidYouForgetFormula.State> {
        val itemsOrNull = event.contentOrNull()
        // Example: a loading or error event after content keeps the earlier list, and content
        // whose items is null also falls back to state.items.
        val items = itemsOrNull?.items ?: state.items

        return transition(
            state = state.copy(
                items = items
            ),
            effects = DidYouForgetLceEffects(
                lce = event,
                formula = formula,
                items = items,
                data = itemsOrNull,
                thisEvents = this
            )
        )
    }
}
