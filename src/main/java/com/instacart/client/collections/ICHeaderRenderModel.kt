/*
 * Holds header state: cart badge, title, optional search bar hint, untyped rows, search
 * visibility, and a title whose click handler may be null.
 */
package com.instacart.client.collections

import com.instacart.client.cart.ICCartBadgeRenderModel

data class ICHeaderRenderModel(
    val cartBadge: ICCartBadgeRenderModel,
    val title: String,
    val searchBarRenderModel: SearchBarRenderModel?,
    val onSearchToolbarIconSelected: () -> Unit,
    val titleRenderModel: TitleRenderModel,
    val rows: List<Any>,
    val searchVisible: Boolean
) {
    data class SearchBarRenderModel(
        val hint: String
    )

    data class TitleRenderModel(
        val title: String,
        val clickable: Boolean,
        val onClick: (() -> Unit)?
    )
}
