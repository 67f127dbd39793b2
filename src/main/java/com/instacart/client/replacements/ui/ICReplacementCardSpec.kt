/*
 * Holds everything one replacement card shows and does as plain data: item text and image, prices,
 * the replace-or-refund pill state, optional suggestion items, and callbacks the card fires.
 */
package com.instacart.client.replacements.ui

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Both callbacks default to empty lambdas, so a card built without them ignores choice clicks and
 * visibility events.
 */
data class ICReplacementCardSpec(
    val key: Any,
    val title: TextSpec,
    val image: ContentSlot,
    val nameAndQty: RichTextSpec,
    val pricePerUnit: TextSpec,
    val originalPrice: TextSpec?,
    val originalPriceAlt: TextSpec?,
    val currentPrice: TextSpec,
    val currentPriceAlt: TextSpec?,
    val ifOutOfStock: TextSpec,
    val pills: Pills,
    val items: Items?,
    val onChoiceClick: (Choice) -> Unit = {},
    val onVisible: () -> Unit = {},
) {

    enum class Choice {
        Replace,
        Refund
    }

    // enabled and refundLoading are kept as separate flags, while choice holds the option
    // currently selected.
    data class Pills(
        val enabled: Boolean,
        val refundLoading: Boolean,
        val choice: Choice
    )

    data class Items(
        val shopperChoice: ICReplacementShopperSuggestionSpec,
        val suggestions: List<ICReplacementItemSpec>,
        val searchPrompt: ICReplacementSearchPromptSpec
    )
}
