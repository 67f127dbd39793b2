/*
 * Models the spotlight recipes view as either a loading state or a loaded list of recipes together
 * with the callback to run when one is picked.
 */
package com.instacart.client.recipes.collection.fixed

import com.instacart.client.recipes.model.ICSpotlightRecipe

sealed interface ICSpotlightRecipesRenderModel {
    object Loading: ICSpotlightRecipesRenderModel
    data class Loaded(
        val recipes: List<ICSpotlightRecipe>,
        val onRecipeSelected: (ICSpotlightRecipe) -> Unit,
    ): ICSpotlightRecipesRenderModel
}
