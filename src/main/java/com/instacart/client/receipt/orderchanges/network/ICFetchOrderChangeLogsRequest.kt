/*
 * Wraps the change-log fetch for one delivery as a network request.
 */
package com.instacart.client.receipt.orderchanges.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.library.network.ILAbstractNetworkRequest

import retrofit2.Call

internal class ICFetchOrderChangeLogsRequest(
    server: ICInstacartApiServer, val deliveryId: String?
) : ILAbstractNetworkRequest<ICOrderChangesApi, ICFetchOrderChangeLogsResponse>(server) {
    /**
     * Passes deliveryId, which may be null, straight into the delivery_id path segment of the GET
     * call.
     */
    override fun executeV2(api: ICOrderChangesApi): Call<ICFetchOrderChangeLogsResponse> = api.fetchOrderChangeLogs(deliveryId)
}
