/*
 * Supplies a content slot that paints the slot's whole box with a single loading color, giving a
 * flat placeholder fill.
 */
package com.instacart.client.recipes.collection.fixed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.ContentSlot

internal object ImageLoading : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LoadingColor.value())
        )
    }
}
