/*
 * Request that posts a chat message, either text or an image link, to a delivery's topic.
 */
package com.instacart.client.receipt.orderchanges.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.library.network.ILAbstractNetworkRequest

import retrofit2.Call

internal class ICSendMessageRequest(
    server: ICInstacartApiServer,
    val topicId: String?,
    val text: String? = null,
    var imageUrl: String? = null
) : ILAbstractNetworkRequest<ICOrderChangesApi, ICSendMessageResponse>(server) {
    override fun executeV2(api: ICOrderChangesApi): Call<ICSendMessageResponse> {
        addParameter("topic_id", topicId)
        addParameter("topic_type", "OrderDelivery")
        // Null or blank text and image URLs are left out, so a message with only an image sends no
        // body key.
        if (!text.isNullOrBlank()) {
            addParameter("body", text)
        }
        if (!imageUrl.isNullOrBlank()) {
            addParameter("remote_image_url", imageUrl)
        }
        return api.sendMessage(body)
    }
}
