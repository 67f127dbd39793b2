/*
 * Produces the shopper instruction for a recipe's cart items by formatting a string resource with
 * the recipe name.
 */
package com.instacart.client.recipes.recipedetails.instructions

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R

/**
 * Builds the cart instructions from a string resource.
 */
internal class ICRecipeCartInstructionsFactoryImpl(
    private val resourceLocator: ICResourceLocator
) : ICRecipeCartInstructionsFactory {
    override fun cartInstructions(recipeName: String): String {
        return resourceLocator.getString(R.string.ic__recipe_cart_instructions, recipeName)
    }
}
