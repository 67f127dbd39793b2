/*
 * Turns a click on a recipe result into analytics and navigation. Both use the current state's
 * searchIds, and the bundle and data are fixed at construction.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICRetailerInventorySessionToken
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeClickEvent
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Handles a recipe click: the engagement is tracked, then the click is forwarded with the
 * bundle's retailer and inventory session token; state is left unchanged.
 */
class ICCrossRetailerSearchRecipeTransition(
    private val bundle: ICV3Bundle,
    private val data: ICCrossRetailerData,
    private val formula: ICCrossRetailerSearchFormula
) : Transition<Input, State, ICCrossRetailerSearchRecipeResult> {
    override fun TransitionContext<Input, State>.toResult(event: ICCrossRetailerSearchRecipeResult): Transition.Result<State> =
        this.let { context ->
            transition {
                // Engagement is recorded first, inside the same effect that then calls
                // onRecipeClicked.
                formula.analytics.trackEngagement(context.state.searchIds, data, ICCrossRetailerSearchTrackable.Recipe(event))
                // The session token is passed only when it is
                // ICRetailerInventorySessionToken.Valid, otherwise null. An empty retailerId
                // becomes null, and a null elementLoadId becomes an empty string. pageViewId comes
                // from the same searchIds used for tracking.
                context.input.onRecipeClicked(
                    ICCrossRetailerSearchRecipeClickEvent(
                        recipeId = event.data.id,
                        retailerInventorySessionToken = (bundle.retailerInventorySessionToken as? ICRetailerInventorySessionToken.Valid)?.value,
                        retailerId = bundle.shop.retailerId.ifEmpty { null },
                        pageViewId = context.state.searchIds.pageViewId,
                        elementLoadId = event.elementLoadId.orEmpty()
                    )
                )
            }
        }
}
