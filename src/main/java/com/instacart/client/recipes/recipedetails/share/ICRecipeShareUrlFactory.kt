package com.instacart.client.recipes.recipedetails.share

/**
 * Turns a recipe's relative share path into the link that is shared.
 */
interface ICRecipeShareUrlFactory {
    fun create(relativeUrl: String): String
}
