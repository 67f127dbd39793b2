/*
 * Delegates a retailer action in search to the shared retailer action transition. It forwards the
 * fetched results, formula, layout, pickup locations text and the current transition context, and
 * that transition builds the resulting state. The event payload is ignored.
 */
package com.instacart.client.search

import com.instacart.client.home.retailers.ICRetailerActionTransition
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICSearchRetailerActionTransition<Input, State, Event>(
    private val results: ICSearchResults?,
    private val formula: ICSearchFormula,
    private val layout: SearchResultLayoutQuery.ViewLayout,
    private val pickupLocationsString: String,
) : Transition<ICSearchFormula.Input, ICSearchFormula.State, Unit> {

    override fun TransitionContext<ICSearchFormula.Input, ICSearchFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICSearchFormula.State> {
        return transition(ICRetailerActionTransition(
            fetchResult = results,
            formula = formula,
            context = this,
            layout = layout,
            pickupLocationsString = pickupLocationsString
        ))
    }
}
