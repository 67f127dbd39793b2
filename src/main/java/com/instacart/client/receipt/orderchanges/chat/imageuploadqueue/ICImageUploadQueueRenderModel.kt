/*
 * Whether the upload queue shows, and its rows in order.
 */
package com.instacart.client.receipt.orderchanges.chat.imageuploadqueue

data class ICImageUploadQueueRenderModel(
    val isVisible: Boolean,
    val uploads: List<ICImageUploadQueueItem>
)
