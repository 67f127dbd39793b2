/*
 * Bundles the recipe, element, retailer and page view ids with the inventory session token.
 */
package com.instacart.client.search.recipes

import com.instacart.client.recipes.ICRecipeId

data class ICSearchRecipeClickEvent(
  val recipeId: ICRecipeId,
  val recipeElementId: String,
  val retailerInventorySessionToken: String,
  val retailerId: String,
  val pageViewId: String
) {
}
