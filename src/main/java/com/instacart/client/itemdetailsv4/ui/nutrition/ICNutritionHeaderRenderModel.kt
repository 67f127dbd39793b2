/*
 * Holds the nutrition header's display strings; only calories may be null.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

data class ICNutritionHeaderRenderModel(
    val servingSize: String,
    val servingsPerContainer: String,
    val calories: String?,
    val dailyValueLabel: String
)
