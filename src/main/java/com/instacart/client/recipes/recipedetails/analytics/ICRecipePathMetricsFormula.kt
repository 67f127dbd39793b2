/*
 * Tracks path metrics for a recipe details page through the Formula runtime. initialState creates
 * one metrics object, points it at an endpoint chosen by whether the page is retailer-agnostic,
 * and marks the view as appeared. Each evaluate call sets the object's isEnabled flag from the
 * logged-in configuration. The output callback lets the screen report that product data loaded,
 * which records an item image event against the stored endpoint.
 */
package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICRecipePathMetricsFormula(
    val configurationFormula: ICLoggedInConfigurationFormula,
    val pathMetricsFactory: ICPathMetrics.Factory
) : Formula<ICRecipePathMetricsFormula.Input, ICRecipePathMetricsFormula.State, ICRecipePathMetricsFormula.Output>() {

    data class Input(
        val pageViewId: String,
        val isRetailerAgnostic: Boolean,
    )

    data class State(
        val pathMetrics: ICPathMetrics,
        val pathEndpoint: ICPathEndpoint,
    )

    data class Output(
        val onProductsDataLoaded: () -> Unit
    )

    override fun initialState(input: Input): State {
        /**
         * For example, isRetailerAgnostic = true with pageViewId "p1" gives a V4Query on
         * AGNOSTIC_RECIPE_DETAILS with query {"pageViewId": "p1"}.
         */
        val endpoint = ICPathEndpoint.V4Query(
            if (input.isRetailerAgnostic) ICPathSurface.AGNOSTIC_RECIPE_DETAILS else ICPathSurface.RECIPE_DETAILS,
            mapOf("pageViewId" to input.pageViewId),
        )
        return pathMetricsFactory.create().apply {
            this.endpoint = endpoint
            // This runs when the state is created, not in evaluate, so re-evaluations do not
            // report the view appearing again.
            onViewAppeared()
        }.let { pathMetrics ->
            State(
                pathMetrics = pathMetrics,
                pathEndpoint = endpoint,
            )
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val configuration = context.child(configurationFormula).value
        // Until the configuration child emits a value, isEnabled keeps whatever value the factory
        // gave it.
        if (configuration != null) {
            state.pathMetrics.isEnabled = configuration.isItemImageLoadTrackingEnabled()
        }

        return Evaluation(
            Output(
                onProductsDataLoaded = context.callback {
                    // The tracking call runs inside a transition, so it happens when the callback
                    // fires rather than during evaluate, and the state stays the same.
                    transition {
                        state.pathMetrics.trackShopItemImage(state.pathEndpoint, false)
                    }
                }
            )
        )
    }
}
