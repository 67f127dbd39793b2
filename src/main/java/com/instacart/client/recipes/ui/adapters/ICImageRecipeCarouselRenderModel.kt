/*
 * Holds one image recipe carousel: its id and the cards it shows.
 */
package com.instacart.client.recipes.ui.adapters

import com.instacart.client.recipes.ui.cards.ICImageRecipeCarouselSpec

data class ICImageRecipeCarouselRenderModel(
    val carouselId: String,
    val cards: List<ICImageRecipeCarouselSpec>
)
