/*
 * Bundles the storefront's navigation callbacks into one value that is handed to whatever code
 * triggers routing, so each destination is reached by invoking the matching function. Generic
 * actions go through onAction, and the recipe destinations take the two nested event classes,
 * which carry retailer and inventory context alongside the target.
 */
package com.instacart.client.storefront.actions

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICShowLoyaltyCardTray
import com.instacart.client.hero.banner.ICBrandCampaignRoutingData
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.yourrecipes.ICYourRecipesTab

/**
 * Every property is a function, and Kotlin lambdas do not override equals, so two routers are
 * equal only when built from the same lambda instances; fresh lambdas make an unequal router.
 */
data class ICStorefrontRouter(
    val onAction: (ICAction) -> Unit,
    val navigateToAddressManagement: () -> Unit,
    val navigateToBrowseContainer: (key: String) -> Unit,
    val navigateToCollection: (key: String) -> Unit,
    val navigateToCollectionSubject: (key: String) -> Unit,
    val navigateToPickupLocationChooser: (key: String) -> Unit,
    val navigateToProduct: (key: String) -> Unit,
    val navigateToItemDetails: (item: ICItemV4Selected) -> Unit,
    val navigateToRetailerInfo: (event: ICNavigateToRetailerInfo) -> Unit,
    val navigateToSearch: () -> Unit,
    val navigateToSearchResults: (query: String) -> Unit,
    val navigateToYourItems: () -> Unit,
    val navigateToBrandCampaign: (data: ICBrandCampaignRoutingData) -> Unit,
    val navigateToUrl: (url: String) -> Unit,
    val navigateToChooseRetailer: () -> Unit,
    val navigateToLoyaltyTray: (event: ICShowLoyaltyCardTray) -> Unit,
    val navigateToFullScreenVideo: (videoId: String, retailerId: Int) -> Unit,
    val navigateToYourRecipes: (event: YourRecipesEvent) -> Unit,
    val navigateToRecipeDetails: (event: RecipeDetailEvent) -> Unit
) {
    /**
     * Payload for navigateToYourRecipes; hostPageId and elementId are nullable, so callers may
     * omit them.
     */
    data class YourRecipesEvent(
        val tab: ICYourRecipesTab,
        val retailerId: String,
        val inventoryToken: String,
        val hostPageId: String?,
        val elementId: String?
    )

    /**
     * Payload for navigateToRecipeDetails, shaped like YourRecipesEvent but naming a recipe
     * instead of a tab.
     */
    data class RecipeDetailEvent(
        val recipeId: ICRecipeId,
        val retailerId: String,
        val inventoryToken: String,
        val hostPageId: String?,
        val elementId: String?
    )
}
