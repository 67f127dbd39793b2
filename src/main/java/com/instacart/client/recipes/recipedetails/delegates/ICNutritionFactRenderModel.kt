/*
 * Pairs a nutrition fact with its row position, which selects the row's shade.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.recipes.details.ICRecipeNutritionFact

data class ICNutritionFactRenderModel(
    val index: Int,
    val fact: ICRecipeNutritionFact
)
