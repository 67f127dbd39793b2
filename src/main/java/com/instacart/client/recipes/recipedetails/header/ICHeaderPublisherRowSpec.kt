/*
 * Inputs for the publisher row: an optional creator, its header actions, and an image loader.
 */
package com.instacart.client.recipes.recipedetails.header

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.recipes.details.ICRecipeCreator

data class ICHeaderPublisherRowSpec(
    val creator: ICRecipeCreator?,
    val actions: List<ICHeaderAction>,
    val imageFactory: ICNetworkImageFactory
)
