/*
 * Retrofit interface for the order-changes endpoints: fetching a delivery's item changes and
 * change logs, posting chat messages and marking them read.
 */
package com.instacart.client.receipt.orderchanges.network

import io.reactivex.rxjava3.core.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@JvmSuppressWildcards
internal interface ICOrderChangesApi {
    /**
     * This is the only call here that returns an RxJava Single; the others return Call.
     */
    @GET("/api/v2/order_deliveries/{delivery_id}/order_item_changes")
    fun fetchOrderChangesSingle(@Path("delivery_id") deliveryId: String): Single<ICFetchOrderChangesResponse>

    @GET("/api/v2/order_deliveries/{delivery_id}/order_change_logs")
    fun fetchOrderChangeLogs(@Path("delivery_id") deliveryId: String?): Call<ICFetchOrderChangeLogsResponse>

    /**
     * The send and mark-read calls take the request's parameter map as the body.
     */
    @POST("/api/v2/chat_messages")
    fun sendMessage(@Body queryParams: Map<String, Any>): Call<ICSendMessageResponse>

    @PUT("/api/v2/chat_messages/mark_messages_as_read")
    fun markAsRead(@Body params: Map<String, Any>): Call<ICMarkChatAsReadResponse>
}
