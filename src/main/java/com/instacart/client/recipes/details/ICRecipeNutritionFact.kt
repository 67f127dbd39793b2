/*
 * One nutrient's name, its amount with a unit, and its percent of daily value.
 */
package com.instacart.client.recipes.details

data class ICRecipeNutritionFact(
    val name: String,
    val amount: Long,
    val unit: String,
    val percentDailyValue: Double
)
