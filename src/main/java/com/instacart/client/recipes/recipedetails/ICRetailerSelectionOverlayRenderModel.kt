/*
 * Retailers listed in the selection overlay, plus its close callback.
 */
package com.instacart.client.recipes.recipedetails

data class ICRetailerSelectionOverlayRenderModel(
    val retailers: List<ICRecipeRetailerRenderModel>,
    val onClose: () -> Unit
)
