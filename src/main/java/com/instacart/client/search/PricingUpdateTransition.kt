/*
 * Merges fetched pricing into the search state. Each ICPricingAttributes in the List event is
 * stored under its itemIdV3, replacing any placeholder or older entry. The updated copy becomes
 * the new state, with no effects.
 */
package com.instacart.client.search

import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object PricingUpdateTransition : Transition<ICSearchFormula.Input, ICSearchFormula.State, Any?> {
    override fun TransitionContext<ICSearchFormula.Input, ICSearchFormula.State>.toResult(
        event: Any?
    ): Transition.Result<ICSearchFormula.State> {
        val context = this
        require(event is List<*>)
        return context.transition(
            state = (context.state as ICSearchFormula.State).copy(
                pricingResults = (context.state as ICSearchFormula.State).pricingResults.toMutableMap().apply {
                    // Elements are put in order, so when one event holds two entries for the same
                    // ID, the later one wins. A non-ICPricingAttributes element fails the require.
                    event.forEach { attributes ->
                        require(attributes is ICPricingAttributes)
                        put(attributes.itemIdV3, attributes)
                    }
                },
            )
        )
    }
}
