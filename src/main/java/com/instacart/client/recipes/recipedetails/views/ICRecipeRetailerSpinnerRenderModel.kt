/*
 * Describes what the retailer spinner shows, and what happens when it is tapped.
 */
package com.instacart.client.recipes.recipedetails.views

data class ICRecipeRetailerSpinnerRenderModel(
    val retailerName: String,
    val retailerIconUrl: String,
    val isClickable: Boolean,
    val onClick: () -> Unit
) {

    companion object {
        /**
         * Placeholder named Loading: it has no retailer name or icon URL, stays clickable, and its
         * click handler does nothing.
         */
        val Loading = ICRecipeRetailerSpinnerRenderModel(
            retailerName = "",
            retailerIconUrl = "",
            isClickable = true,
            onClick = {}
        )
    }
}
