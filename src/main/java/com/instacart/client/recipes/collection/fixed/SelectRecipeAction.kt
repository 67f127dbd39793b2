/*
 * Binds one recipe to a selection callback as a no-argument function that calls the callback with
 * that recipe when invoked.
 */
package com.instacart.client.recipes.collection.fixed

import com.instacart.client.recipes.model.ICSpotlightRecipe

internal class SelectRecipeAction(
    private val onRecipeSelected: (ICSpotlightRecipe) -> Unit,
    private val recipe: ICSpotlightRecipe,
) : () -> Unit {
    override fun invoke() {
        onRecipeSelected.invoke(recipe)
    }
}
