package com.instacart.client.modules.items.details.condenseditems

import com.instacart.client.items.ICItemViewRow

/**
 * Wraps one item row for the dense item delegate to render.
 */
internal data class ICItemsListDenseItemRenderModel(
    val itemRow: ICItemViewRow
)
