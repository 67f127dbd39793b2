/*
 * Holds an ingredient section's three titles and its ingredients, with the element type fixed to
 * ICRecipeIngredient.
 */
package com.instacart.client.recipes.details

data class ICIdIngredientSection(
    override val ingredientsTitle: String,
    override val commonIngredientsTitle: String,
    override val alternativeSelectionTitle: String,
    override val ingredients: List<ICRecipeIngredient>
) : ICRecipeIngredientSection<ICRecipeIngredient>
