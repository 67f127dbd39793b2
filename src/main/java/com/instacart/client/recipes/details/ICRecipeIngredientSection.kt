/*
 * Common shape of an ingredient section, generic over how each ingredient is represented.
 */
package com.instacart.client.recipes.details

sealed interface ICRecipeIngredientSection<IngredientType> {
    val ingredientsTitle: String
    val commonIngredientsTitle: String?
    val alternativeSelectionTitle: String?
    val ingredients: List<IngredientType>
}
