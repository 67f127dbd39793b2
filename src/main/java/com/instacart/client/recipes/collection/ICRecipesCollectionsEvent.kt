/*
 * Events the recipes collection can emit: open a recipe's details, open the user's recipe content
 * on a given tab, or exit. Both navigation events carry the retailer, inventory token and source,
 * plus an optional source element id.
 */
package com.instacart.client.recipes.collection

import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.yourrecipes.ICYourRecipesTab

sealed interface ICRecipesCollectionsEvent {
    data class NavigateToRecipeDetails(
        val recipeId: ICRecipeId,
        val retailerId: String,
        val retailerInventoryToken: String,
        val source: String,
        val sourceElementId: String?,
    ) : ICRecipesCollectionsEvent

    data class NavigateToUserContent(
        val tab: ICYourRecipesTab,
        val retailerId: String,
        val retailerInventoryToken: String,
        val source: String,
        val sourceElementId: String?,
    ) : ICRecipesCollectionsEvent

    /**
     * Exit carries no data, so a single object serves every use.
     */
    object Exit : ICRecipesCollectionsEvent
}
