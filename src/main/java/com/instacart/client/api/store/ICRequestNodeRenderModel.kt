/*
 * Holds the requests still in flight and the last result event, wrapped in CT, for rendering.
 */
package com.instacart.client.api.store

import com.pelvora.lce.CT

data class ICRequestNodeRenderModel<RequestT, ResponseT>(
    val inFlightRequests: List<ICRequest<RequestT>>,
    val lastResult: ICEvent<RequestT, CT<ResponseT>>?
) {
    /**
     * Returns null when nothing is in flight.
     */
    fun latestInFlightRequest(): ICRequest<RequestT>? {
        return inFlightRequests.lastOrNull()
    }
}
