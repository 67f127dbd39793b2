package com.instacart.client.recipes.collection.fixed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.ContentSlot

/**
 * Draws nothing in a slot, for a loaded recipe without a publisher image.
 */
object EmptyContent : ContentSlot {
    @Composable
    override fun BoxScope.Content() = Unit
}
