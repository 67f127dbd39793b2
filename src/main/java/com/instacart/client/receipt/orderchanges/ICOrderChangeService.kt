package com.instacart.client.receipt.orderchanges

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.receipt.orderchanges.network.ICFetchOrderChangeLogsRequest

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
}
