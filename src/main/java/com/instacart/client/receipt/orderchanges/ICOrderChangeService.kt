package com.instacart.client.receipt.orderchanges

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.receipt.orderchanges.network.ICFetchOrderChangeLogsRequest
import com.instacart.client.receipt.orderchanges.network.ICMarkChatAsReadRequest
import com.instacart.client.receipt.orderchanges.network.ICSendMessageRequest

/**
 * Builds and executes a change-log fetch for one delivery; the call returns nothing to the caller.
 */
class ICOrderChangeService(
    val instacartApiServer: ICInstacartApiServer
) {

    fun sendFetchOrderChangeLogsRequest(deliveryId: String) {
        ICFetchOrderChangeLogsRequest(
            server = instacartApiServer,
            deliveryId = deliveryId
        ).execute()
    }

    /**
     * Marks the delivery's chat topic as read; the response arrives on the server's response stream.
     */
    fun sendMarkChatAsReadRequest(deliveryId: String) {
        ICMarkChatAsReadRequest(
            server = instacartApiServer,
            topicId = deliveryId
        ).execute()
    }

    /**
     * Sends a text message, or an uploaded image by its URL, to the delivery's chat topic.
     */
    fun sendMessageRequest(deliveryId: String, text: String? = null, imageUrl: String? = null) {
        ICSendMessageRequest(
            server = instacartApiServer,
            topicId = deliveryId,
            text = text,
            imageUrl = imageUrl
        ).execute()
    }
}
