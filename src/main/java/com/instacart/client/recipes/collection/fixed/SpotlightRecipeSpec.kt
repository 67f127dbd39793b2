/*
 * Models a spotlight recipe card as either a bare loading state or a loaded card with content.
 */
package com.instacart.client.recipes.collection.fixed

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec

sealed interface SpotlightRecipeSpec {
    object Loading : SpotlightRecipeSpec
    /**
     * The publisher image and description are nullable, so a loaded card may leave them out.
     */
    data class Loaded(
        val recipeImage: ContentSlot,
        val publisherImage: ContentSlot?,
        val recipeTitle: TextSpec,
        val recipeTime: TextSpec,
        val recipeDescription: TextSpec?,
        val onClick: () -> Unit
    ) : SpotlightRecipeSpec
}
