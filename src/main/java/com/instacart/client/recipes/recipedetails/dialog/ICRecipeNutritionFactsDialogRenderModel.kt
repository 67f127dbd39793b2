/*
 * Holds the title and nutrition facts that the nutrition facts sheet shows.
 */
package com.instacart.client.recipes.recipedetails.dialog

import com.instacart.client.recipes.details.ICRecipeNutritionFact

data class ICRecipeNutritionFactsDialogRenderModel(
    val title: String,
    val facts: List<ICRecipeNutritionFact>
)
