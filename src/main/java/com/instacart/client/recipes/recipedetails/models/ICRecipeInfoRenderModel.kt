/*
 * Holds recipe time, servings and calories values, each paired with a nullable label.
 * onNutritionInfoClicked may be null, in which case there is no handler.
 */
package com.instacart.client.recipes.recipedetails.models

data class ICRecipeInfoRenderModel(
    val totalTimeLabel: String?,
    val totalTime: Long?,
    val activeTimeLabel: String?,
    val activeTime: Long?,
    val servingsLabel: String?,
    val servings: String?,
    val caloriesLabel: String?,
    val calories: String?,
    val nutritionFactsContentDescription: String,
    val onNutritionInfoClicked: (() -> Unit)?,
)
