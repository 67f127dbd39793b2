/*
 * Badge label plus optional click action; shown only for non-empty label text.
 */
package com.instacart.client.browse.items

data class ICItemViewQuantityBadgeRenderModel(
    val label: ICItemQuantityBadgeLabel,
    val onClick: (() -> Unit)?
) {
    val show = label.label.isNotEmpty()
}
