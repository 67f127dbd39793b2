/*
 * Carries what a recipe card needs: name, minutes, brand, images, favorite, purchase and
 * availability flags, plus tracking maps for the card and its parent.
 */
package com.instacart.client.recipes.model

import com.instacart.client.recipes.ICRecipeId

data class ICRecipeCardData(
    val id: ICRecipeId,
    val name: String,
    val totalTimeInMinutes: Long,
    val recipeSourceBrand: String?,
    val primaryImageUrl: String?,
    val brandLogoImageUrl: String?,
    val isFavorite: Boolean,
    val hasPurchased: Boolean,
    val isAvailable: Boolean,
    val parentTrackingProperties: Map<String, Any?>,
    val trackingProperties: Map<String, Any?>
)
