/*
 * Wraps StandardCard, rendered with its defaults, in a private composable.
 */
package com.instacart.design.compose.organisms.card

import androidx.compose.runtime.Composable

import com.instacart.design.compose.organisms.specs.card.CardSpec

@Composable
private fun StandardCardsPreview(spec: CardSpec.Standard) {
    StandardCard(spec)
}
