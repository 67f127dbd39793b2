package com.instacart.client.items.pricing

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.items.price.ICFetchItemUpdatesRequest
import com.instacart.library.network.ILNetworkRequest

class ICPricingApiService(val server: ICInstacartApiServer) {

    // Matches a fetch request with the same params that is still in process
    fun isRequestInProgress(params: ICFetchItemUpdatesRequest.Params): (ILNetworkRequest<*>) -> Boolean = { request ->
        request is ICFetchItemUpdatesRequest &&
                request.isInProcess &&
                request.params == params
    }
}
