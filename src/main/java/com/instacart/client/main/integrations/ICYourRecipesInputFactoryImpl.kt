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
 * Tile selection always routes to recipe details as an internal launch. collectionPageSlug is
 * always null here, and the other fields come from the tile event rather than from the key.
 */
class ICYourRecipesInputFactoryImpl(
    val router: ICMainRouter
) : ICYourRecipesInputFactory {
    /**
     * A new page load id is created on every call, so each created input counts as a separate page
     * load for analytics.
     */
    override fun create(key: ICYourRecipesKey): ICYourRecipesFormula.Input {
        val retailerId = key.retailerId
        // Copied to locals so Kotlin can smart-cast both to non-null in the check below.
        val inventoryToken = key.inventoryToken
        // A retailer token is built only when both the retailer id and the inventory token are
        // present. If either is null, retailerToken is null and no partial token is ever passed
        // on.
        return ICYourRecipesFormula.Input(
            analyticsMetaData = ICYourRecipeAnalyticsMetadata(
                pageLoadId = ICInspirationPageLoadId(),
                pageRefSlug = key.selectedTab.toString(),
                pageRefSource = key.source,
                pageRefSourceId = key.sourceId,
                pageRefSourceElementId = key.sourceElementId,
                pageRefSupportsMultiRetailer = key.isRetailerAgnostic,
            ),
            selectedTab = key.selectedTab,
            retailerToken = if (retailerId != null && inventoryToken != null) ICRecipeRetailerToken(
                retailerId = retailerId,
                inventorySessionToken = inventoryToken,
            ) else null,
            retailerAgnostic = key.isRetailerAgnostic,
            onRecipeTileSelected = { event ->
                router.routeTo(
                    ICRecipeDetailsKey(
                        launchType = ICRecipeLaunchType.InternallyLaunched(
                            recipeId = event.recipeId,
                            retailerId = event.retailerId,
                            inventorySessionToken = event.retailerInventorySessionToken,
                            retailerAgnostic = event.isRetailerAgnostic,
                            pageSlug = event.sourceType,
                            sourceId = event.sourceId,
                            sourceElementId = event.sourceElementId,
                            collectionPageSlug = null
                        )
                    )
                )
            }
        )
    }
}
