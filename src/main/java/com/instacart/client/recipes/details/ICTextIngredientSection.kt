/*
 * Ingredient section of plain strings, where both optional titles are narrowed to required
 * non-null strings.
 */
package com.instacart.client.recipes.details

data class ICTextIngredientSection(
        override val ingredientsTitle: String,
        override val commonIngredientsTitle: String,
        override val alternativeSelectionTitle: String,
        override val ingredients: List<String>
) : ICRecipeIngredientSection<String>
