/*
 * Draws a placeholder that fills its slot: a circle filled with the loading color inside a one-dp
 * ring in the surface color. It can be used wherever a ContentSlot is expected.
 */
package com.instacart.client.recipes.collection.fixed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ContentSlot

object PublisherLoading : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        val modifier = Modifier.fillMaxSize()
        // The border comes before the background in the chain, so the ring is drawn over the fill.
        // Both use CircleShape, so a slot that is not square gets a pill shape rather than a
        // circle.
        Box(modifier = modifier.border(BorderStroke(1.dp, surfaceColor()), CircleShape).background(LoadingColor.value(), CircleShape))
    }
}
