/*
 * Request that marks the chat messages of a topic as read.
 */
package com.instacart.client.receipt.orderchanges.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.library.network.ILAbstractNetworkRequest

import retrofit2.Call

internal class ICMarkChatAsReadRequest(
    server: ICInstacartApiServer,
    val topicId: String?
) : ILAbstractNetworkRequest<ICOrderChangesApi, ICMarkChatAsReadResponse>(server) {

    override fun executeV2(api: ICOrderChangesApi): Call<ICMarkChatAsReadResponse> {
        // This call must stay ahead of the markAsRead call, which receives body.
        addParameter("topic_id", topicId)
        return api.markAsRead(body)
    }
}
