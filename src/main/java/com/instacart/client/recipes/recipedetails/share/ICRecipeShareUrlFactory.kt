package com.instacart.client.recipes.recipedetails.share

/**
 * Declares no members, so callers can hold this type but cannot call anything on it.
 */
interface ICRecipeShareUrlFactory {

}
