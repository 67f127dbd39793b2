/*
 * Renders a card spec through ReplacementCard, adding vertical padding of
 * ReplacementPaddingBetweenCards so that consecutive cards in a list are spaced apart.
 */
package com.instacart.client.replacements.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ICReplacementsRowAdapterLambda(
    spec: ICReplacementCardSpec,
) {
    ReplacementCard(
        modifier = Modifier.padding(vertical = ReplacementPaddingBetweenCards),
        spec = spec
    )
}
