/*
 * Holds a hidden-item count, optional override text and an optional tap callback.
 */
package com.instacart.client.orderitems

data class ICOrderItemsPreviewRemainderRenderModel(
    val remainder: Int,
    val customOverrideText: String?,
    val onSelected: (() -> Unit)?
)
