/*
 * Holds the render data for an option list: each item pairs its option data with the handler for
 * its selected action.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.ICOptionItem

data class ICOptionItemsRenderModel(
    val items: List<ItemRenderModel>
) {
    data class ItemRenderModel(
        val data: ICOptionItem,
        val onSelected: (ICAction) -> Unit
    )
}
