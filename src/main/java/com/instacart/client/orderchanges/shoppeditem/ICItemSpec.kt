/*
 * Immutable description of one shopped-item row: text specs, an image slot, a click callback and a
 * key.
 */
package com.instacart.client.orderchanges.shoppeditem

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * As a data class, equals covers every field, including the onClick lambda, which is compared by
 * reference.
 */
data class ICItemSpec(
    val quantity: TextSpec,
    val image: ContentSlot,
    val hasCheckMarkIcon: Boolean,

    val name: TextSpec,
    val status: TextSpec?,
    val size: TextSpec,

    val price: TextSpec,
    val priceTextStyle: TextStyleSpec? = null,
    val priceSecond: RichTextSpec?,

    val onClick: () -> Unit,
    val key: Any
)
