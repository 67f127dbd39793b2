/*
 * Builds a Compose Box from the modifier, alignment and min-constraint options, then lets the
 * ContentSlot draw inside the Box's BoxScope.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ContentBox(
    contentSlot: ContentSlot,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false
) {
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        // with() puts the slot in scope so its BoxScope extension Content can be called.
        with(contentSlot) { Content() }
    }
}
