/*
 * Holds one retailer's result for a recipe: availability, missing-ingredient count and label, and
 * sort position.
 */
package com.instacart.client.recipes.recipedetails.retailer

import com.instacart.client.recipes.model.ICRecipeRetailer

data class ICAvailability(
    val retailer: ICRecipeRetailer,
    val recipeAvailable: Boolean,
    val countMissingIngredients: Int,
    val sortPosition: Int,
    val missingIngredientsLabel: String
)
