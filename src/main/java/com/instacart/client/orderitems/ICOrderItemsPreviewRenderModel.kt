/*
 * Describes a preview row made of skeleton or image items, with optional callbacks for more-items
 * text, more-items taps and preview taps.
 */
package com.instacart.client.orderitems

data class ICOrderItemsPreviewRenderModel(
    val items: List<Item>,
    val onMoreItemsCustomText: ((Int) -> String?)? = null,
    val onMoreItemsSelected: (() -> Unit)? = null,
    val onPreviewSelected: (() -> Unit)? = null,
) {

    sealed class Item {
        object Skeleton : Item()

        data class Image(
            val id: String,
            val data: com.instacart.design.atoms.Image?,
            val onSelected: (() -> Unit)? = null
        ) : Item()
    }
}
