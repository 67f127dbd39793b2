/*
 * Records a picked image under its delivery id in the manager's shared map, so images queue up per
 * delivery in the order they arrive.
 */
package com.instacart.client.groupcart

import com.instacart.client.imageupload.ImagePickId
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager
import io.reactivex.rxjava3.functions.Consumer

class ICChatImageUploadQueueConsumer(
    private val manager: ICChatImageUploadQueueManager
) : Consumer<Pair<String, ImagePickId>> {
    override fun accept(params: Pair<String, ImagePickId>) {
        val deliveryId = params.first
        val imagePickId = params.second
        // The first image for a delivery creates its empty list. Later images are appended, and a
        // repeated id is added again rather than skipped.
        if (manager.deliveryIdToImagePickIds[deliveryId] == null) {
            manager.deliveryIdToImagePickIds[deliveryId] = mutableListOf()
        }
        manager.deliveryIdToImagePickIds[deliveryId]?.add(imagePickId)
    }
}
