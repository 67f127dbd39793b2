/*
 * Bundles what the header scrim needs: player and image factories, the optional header media,
 * video preferences, and the nested publisher row spec.
 */
package com.instacart.client.recipes.recipedetails.header

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.recipes.details.ICRecipeHeader
import com.instacart.video.ICExoPlayerFactory

data class ICHeaderScrimSpec(
    val playerFactory: ICExoPlayerFactory,
    val imageFactory: ICNetworkImageFactory,
    val headerMedia: ICRecipeHeader?,
    val publisherRowSpec: ICHeaderPublisherRowSpec,
    val videoPreferences: ICRecipeVideoPreferences
)
