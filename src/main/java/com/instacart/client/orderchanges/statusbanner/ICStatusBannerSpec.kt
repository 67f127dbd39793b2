/*
 * Holds what StatusBanner shows: rich title text and an optional image, where null means loading;
 * key defaults to a fixed string.
 */
package com.instacart.client.orderchanges.statusbanner

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

data class ICStatusBannerSpec(
    val title: RichTextSpec,
    val image: ContentSlot?,
    val key: Any = "order changes status banner"
)
