/*
 * Marks items as awaiting pricing and starts fetching them. The event is a list of item IDs; each
 * ID gets a placeholder entry in pricingResults if it has none. PricingFetchEffects then fetches
 * every ID in the event.
 */
package com.instacart.client.search

import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class PricingFetchTransition<Input, State, Event>(
    private val formula: ICSearchFormula,
    tag: String,
) : Transition<Input, State, Event> {
    override fun TransitionContext<Input, State>.toResult(event: Event): Transition.Result<State> {
        val context = this
        require(event is List<*>)
        // The cast is unchecked, so a non-String element only throws when the loop below reaches
        // it.
        val items = event as List<String>
        // Items without pricing yet get an empty placeholder until the fetch completes.
        val pricingResults = (context.state as ICSearchFormula.State).pricingResults.toMutableMap().apply {
            // Existing entries are kept. With A already priced and an event of [A, B], only B gets
            // a placeholder, but both are refetched.
            items.forEach { itemId ->
                this.putIfAbsent(itemId, ICPricingAttributes(itemIdV3 = itemId))
            }
        }

        @Suppress("UNCHECKED_CAST")
        val result = context.transition(
            state = (context.state as ICSearchFormula.State).copy(
                pricingResults = pricingResults,
            ) as State,
            effects = PricingFetchEffects(
                formula = formula,
                tag = "search-pricing",
                itemIds = items
            ))
        return result
    }
}
