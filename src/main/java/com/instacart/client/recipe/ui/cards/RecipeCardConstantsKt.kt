/*
 * Shared card visuals: cards clip to 12dp corners, and recipe images and their placeholders use
 * the same 12dp radius so they line up with the card edge. Publisher images are cropped to a
 * circle.
 */
package com.instacart.client.recipe.ui.cards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.instacart.client.compose.images.transformations.ICCircleCropTransformationSpec
import com.instacart.client.compose.images.transformations.ICRoundedCornersTransformationSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec

val CardShape = RoundedCornerShape(12.dp)
val RecipeImageTransformations = listOf(ICRoundedCornersTransformationSpec(cornerRadius = 12.dp))
val RecipeImagePlaceholder = ItemPlaceholderSpec(cornerRadius = 12.dp)
val PublisherTransformation = listOf(ICCircleCropTransformationSpec())
val PublisherImagePlaceholder = ItemPlaceholderSpec(cornerRadius = 24.dp)
