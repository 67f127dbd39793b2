/*
 * Holds the nutrition header's texts. Only caloriesLabel may be null, and that hides its view.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

internal data class ICNutritionHeaderRowRenderModelIds(
    val nutritionLabel: String,
    val servingSizeLabel: String,
    val servingsLabel: String,
    val amountPerServingLabel: String,
    val caloriesLabel: String?,
    val dailyValueLabel: String
)
