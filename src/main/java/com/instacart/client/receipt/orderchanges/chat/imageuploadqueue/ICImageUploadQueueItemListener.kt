/*
 * Receives cancel and retry taps from a queue row, along with that row's item.
 */
package com.instacart.client.receipt.orderchanges.chat.imageuploadqueue

interface ICImageUploadQueueItemListener {

    fun onCancelUploadTapped(item: ICImageUploadQueueItem)

    fun onRetryUploadTapped(item: ICImageUploadQueueItem)
}
