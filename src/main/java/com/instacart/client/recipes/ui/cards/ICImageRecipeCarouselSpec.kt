/*
 * Defines carousel items: a single shared Lockup object, or a RecipeCard that wraps image card
 * data.
 */
package com.instacart.client.recipes.ui.cards

import com.instacart.client.analytics.engagement.ICTrackableInformation

interface ICImageRecipeCarouselSpec {
    object Lockup: ICImageRecipeCarouselSpec

    /**
     * Both tracking callbacks default to no-ops, so callers may leave them out.
     */
    data class RecipeCard(
        val spec: ICRecipeCardSpec.ImageCard,
        val onViewable: (ICTrackableInformation) -> Unit = {},
        val onFirstPixel: (ICTrackableInformation) -> Unit = {}
    ): ICImageRecipeCarouselSpec
}
