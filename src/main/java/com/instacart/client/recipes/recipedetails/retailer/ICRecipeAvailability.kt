/*
 * Pairs one overall availability label with per-retailer results; hasMultipleRetailers is set
 * once, at construction.
 */
package com.instacart.client.recipes.recipedetails.retailer

data class ICRecipeAvailability(
    val recipeAvailabilityLabel: String,
    val availability: List<ICAvailability>
) {
    val hasMultipleRetailers: Boolean = availability.size > 1
}
