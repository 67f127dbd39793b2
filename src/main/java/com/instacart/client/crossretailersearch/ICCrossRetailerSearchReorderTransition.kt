/*
 * Puts the recipes stream into formula state and reports recipe loads to analytics. Loads are
 * tagged with the search data given at construction, not with anything taken from the event.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class ICCrossRetailerSearchReorderTransition(
    private val formula: ICCrossRetailerSearchFormula,
    private val data: ICCrossRetailerData
) : Transition<Input, State, UCE<List<ICCrossRetailerSearchRecipeResult>, ICRetryableException>> {
    /**
     * Stores the recipes event; once recipes arrive they are tracked as one load of recipe
     * elements against the search data.
     */
    override fun TransitionContext<Input, State>.toResult(
        event: UCE<List<ICCrossRetailerSearchRecipeResult>, ICRetryableException>
    ): Transition.Result<State> {
        // Read before the copy, so the effect reports with the ids present when this event
        // arrived.
        val searchIds = state.searchIds
        val recipes = event.contentOrNull()
        return transition(state.copy(recipesContentEvent = event)) {
            if (recipes != null) {
                // Each recipe becomes one Recipe trackable in list order. An empty list still
                // triggers trackLoad with no elements, while events without content trigger none.
                formula.analytics.trackLoad(searchIds, data, recipes.map { ICCrossRetailerSearchTrackable.Recipe(it) })
            }
        }
    }
}
