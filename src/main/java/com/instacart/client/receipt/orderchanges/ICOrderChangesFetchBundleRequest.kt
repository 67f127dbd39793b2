/*
 * Zero-argument request. On each invoke it builds a factory for the delivery id and has the
 * stream's server create the order-changes API call from it.
 */
package com.instacart.client.receipt.orderchanges

import com.instacart.client.receipt.orderchanges.network.ICFetchOrderChangesResponse
import com.instacart.client.receipt.orderchanges.network.ICOrderChangesApi
import io.reactivex.rxjava3.core.Single

internal class ICOrderChangesFetchBundleRequest(
    val stream: ICOrderChangesStream,
    val deliveryId: String
): () -> Single<ICFetchOrderChangesResponse> {
    override fun invoke(): Single<ICFetchOrderChangesResponse> {
        val factory = ICFetchOrderChangesSingleFactory(deliveryId)
        return stream.server.createRequest(ICOrderChangesApi::class) { factory(this) }
    }
}
