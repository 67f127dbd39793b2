/*
 * Holds what the footer renders: the cart button's state and an optional retailer spinner that is
 * hidden when null.
 */
package com.instacart.client.recipes.recipedetails.views

import com.instacart.client.recipes.recipedetails.cart.ICCartButtonRenderModel

data class ICRecipeDetailsFooterRenderModel(
    val cartButtonRenderModel: ICCartButtonRenderModel,
    val retailerSpinnerRenderModel: ICRecipeRetailerSpinnerRenderModel?,
)
