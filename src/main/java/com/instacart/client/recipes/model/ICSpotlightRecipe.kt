/*
 * Immutable summary of one spotlighted recipe: id, name, total minutes, image, and optional
 * publisher image and description.
 */
package com.instacart.client.recipes.model

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.recipes.ICRecipeId

data class ICSpotlightRecipe(
    val id: ICRecipeId,
    val name: String,
    val totalTimeInMinutes: Long,
    val image: ImageModel,
    val publisherImage: ImageModel?,
    val description: String?
)
