/*
 * Bundles a recipe's times, servings and calories, each possibly null, with their display titles
 * and its list of nutrition facts.
 */
package com.instacart.client.recipes.details

data class ICRecipeInfo(
    val activeTimeMinutes: Long?,
    val totalTimeMinutes: Long?,
    val servings: Long?,
    val caloriesKCal: Long?,

    val activeTimeTitle: String,
    val caloriesTitle: String,
    val servingsTitle: String,
    val totalTimeTitle: String,
    val nutritionInfoTitle: String,

    val nutritionFacts: List<ICRecipeNutritionFact>
)
