/*
 * Lays out a horizontally scrolling row of replacement options: the shopper's choice first, then
 * each suggestion in list order, then a search prompt last.
 */
package com.instacart.client.replacements.ui

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ReplacementChoicesRow(spec: ICReplacementCardSpec.Items, modifier: Modifier = Modifier) {
    LazyRow(modifier) {
        // Keys come from the specs and must be unique across all three kinds of item, since
        // LazyRow rejects duplicate keys.
        item(key = spec.shopperChoice.key) {
            ReplacementShopperSuggestion(spec = spec.shopperChoice)
        }
        spec.suggestions.forEach { suggestion ->
            item(key = suggestion.key) {
                ReplacementItem(spec = suggestion)
            }
        }
        item(key = spec.searchPrompt.key) {
            ReplacementSearchPrompt(spec = spec.searchPrompt)
        }
    }
}
