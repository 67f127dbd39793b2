/*
 * Contract for setting a recipe's favorite flag by its identifier.
 */
package com.instacart.client.recipes.favorite

import com.instacart.client.recipes.ICRecipeId

interface ICRecipeFavoriteUseCase {
    fun updateRecipeFavoriteStatus(recipeId: ICRecipeId, isFavorite: Boolean)
}
