/*
 * Wraps one item view row so that the stacked adapter delegate can recognize it.
 */
package com.instacart.client.modules.items.stacked

import com.instacart.client.items.ICItemViewRow

data class ICStackedItemRenderModel(
    val viewRow: ICItemViewRow
)
