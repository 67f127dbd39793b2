/*
 * Gathers everything the home content builders read in one evaluation: the formula context, input
 * and state, the app configuration, the bootstrap response, three retailer and cart load events,
 * the view analytics tracker, the path metrics output and two selection callbacks. The derived
 * fields below copy parts of the response and configuration once, when the object is built. A
 * later response or zip code change therefore needs a new instance.
 */
package com.instacart.client.home.integrations

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.home.HomeLayoutQuery
import com.instacart.client.home.ICHomeBootstrapFormula
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.home.categories.ICHomeCategory
import com.instacart.client.home.latency.ICHomePathMetricsFormula
import com.instacart.client.home.retailers.ICActiveCartRetailer
import com.instacart.client.home.retailers.ICAvailableRetailerResponse
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.recipes.recipebox.ICRecipeBox
import com.instacart.formula.FormulaContext
import com.pelvora.lce.UCT

class ICHomeContentConfig(
    val context: FormulaContext<ICHomeFormula.Input, ICHomeFormula.State>,
    val input: ICHomeFormula.Input,
    val state: ICHomeFormula.State,
    val config: ICLoggedInAppConfiguration,
    val response: ICHomeBootstrapFormula.HomeResponse,
    val availableRetailersEvent: UCT<ICAvailableRetailerResponse>,
    val filteredRetailersEvent: UCT<ICAvailableRetailerResponse>,
    activeCartsEvent: UCT<List<ICActiveCartRetailer>>,
    val viewAnalyticsTracker: ICViewAnalyticsTracker,
    val homePathMetrics: ICHomePathMetricsFormula.Output,
    val onRetailerSelected: (retailerId: String) -> Unit,
    val onCollectionSelected: ((Pair<String, String>) -> Unit)
) {
    /**
     * Layout, category filter section and recipe box section all come from the same bootstrap
     * response.
     */
    val layout = response.home
    val activeCartsEvent = activeCartsEvent
    val categories = response.categoryFilterSection
    val userRecipes = response.recipeBoxSection
    val cacheKey = config.bundle.cacheKey
    val postalCode = config.currentZipCode
}
