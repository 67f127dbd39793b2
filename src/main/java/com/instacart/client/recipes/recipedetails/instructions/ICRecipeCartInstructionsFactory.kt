package com.instacart.client.recipes.recipedetails.instructions

/**
 * Builds the shopper instructions of a recipe's cart items.
 */
interface ICRecipeCartInstructionsFactory {
    /**
     * The shopper instructions sent with each ingredient added to the cart from a recipe.
     */
    fun cartInstructions(recipeName: String): String
}
