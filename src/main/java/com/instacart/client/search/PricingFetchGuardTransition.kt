/*
 * Starts a pricing fetch only when there is something to fetch. A Unit event with a non-empty
 * itemsIdsToFetch keeps the state as is and attaches PricingFetchEffects for those IDs. An empty
 * list yields no transition at all.
 */
package com.instacart.client.search

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class PricingFetchGuardTransition<Input, State, Event>(
    private val itemsIdsToFetch: List<String>,
    private val formula: ICSearchFormula,
    tag: String,
) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
        val context = this
        // Any event other than Unit fails this require.
        require(event is Unit)
        return if (itemsIdsToFetch.isNotEmpty()) {
            context.transition(
                state = context.state,
                effects = PricingFetchEffects(
                    formula = formula,
                    tag = "search-pricing",
                    itemIds = itemsIdsToFetch
                )
            )
        } else {
            context.none()
        }
    }
}
