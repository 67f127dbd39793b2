/*
 * Builds the input for the Your Recipes formula from a navigation key. It turns the key into
 * analytics metadata, the starting tab and optional retailer info, and supplies a callback that
 * sends recipe selections to the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICMainRouter
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsKey
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.yourrecipes.ICYourRecipesFormula
import com.instacart.client.yourrecipes.ICYourRecipesInputFactory
import com.instacart.client.yourrecipes.ICYourRecipesKey
import com.instacart.client.yourrecipes.analytics.ICInspirationPageLoadId
import com.instacart.client.yourrecipes.analytics.ICYourRecipeAnalyticsMetadata

/**
 * Tile selection always routes to recipe details as an internal launch. sourceValue is
 * always null here, and the other fields come from the tile event rather than from the key.
 */
class ICYourRecipesInputFactoryImpl(
    val router: ICMainRouter
) : ICYourRecipesInputFactory {
    /**
     * Each call makes a new ICInspirationPageLoadId, so every created input carries its own page
     * view id. The selected tab is used both as initialTab and, through toString, as the analytics
     * initialFilter.
     */
    override fun create(key: ICYourRecipesKey): ICYourRecipesFormula.Input {
        // Both values are copied into locals so the null checks below smart-cast them for
        // ICRecipeRetailerToken.
        val retailerId = key.retailerId
        val inventoryToken = key.inventoryToken
        // Retailer info exists only when both parts are present; for example, a key with
        // retailerId set but inventoryToken null yields an initialRetailerInfo of null.
        // isRetailerAgnostic is passed both into the metadata and directly into the input.
        return ICYourRecipesFormula.Input(
            analyticsMetadata = ICYourRecipeAnalyticsMetadata(
                pageViewId = ICInspirationPageLoadId(),
                initialFilter = key.selectedTab.toString(),
                source = key.source,
                sourceId = key.sourceId,
                sourceElementId = key.sourceElementId,
                isRetailerAgnostic = key.isRetailerAgnostic,
            ),
            initialTab = key.selectedTab,
            initialRetailerInfo = if (retailerId != null && inventoryToken != null) ICRecipeRetailerToken(
                retailerId = retailerId,
                token = inventoryToken,
            ) else null,
            isRetailerAgnostic = key.isRetailerAgnostic,
            navigateToRecipeDetails = { event ->
                router.routeTo(
                    ICRecipeDetailsKey(
                        recipeLaunchType = ICRecipeLaunchType.InternallyLaunched(
                            recipeId = event.recipeId,
                            retailerId = event.retailerId,
                            sessionInventoryToken = event.retailerInventorySessionToken,
                            isRetailerAgnostic = event.isRetailerAgnostic,
                            source = event.sourceType,
                            sourceId = event.sourceId,
                            sourceElementId = event.sourceElementId,
                            sourceValue = null
                        )
                    )
                )
            }
        )
    }
}
