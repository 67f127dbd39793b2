/*
 * Carries the identifiers recorded for a recipe click in cross-retailer search; the retailer token
 * and ID may be null.
 */
package com.instacart.client.crossretailersearch.recipes

import com.instacart.client.recipes.ICRecipeId

data class ICCrossRetailerSearchRecipeClickEvent(
    val recipeId: ICRecipeId,
    val retailerInventorySessionToken: String?,
    val retailerId: String?,
    val pageViewId: String,
    val elementLoadId: String,
)
