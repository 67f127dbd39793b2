/*
 * Captures a delivery id, so the fetch can run later against whichever order-changes API instance
 * the caller passes in. Invoking it returns that delivery's fetch single.
 */
package com.instacart.client.receipt.orderchanges

import com.instacart.client.receipt.orderchanges.network.ICFetchOrderChangesResponse
import com.instacart.client.receipt.orderchanges.network.ICOrderChangesApi
import io.reactivex.rxjava3.core.Single

internal class ICFetchOrderChangesSingleFactory(private val deliveryId: String) : Function1<ICOrderChangesApi, Single<ICFetchOrderChangesResponse>> {
    override fun invoke(api: ICOrderChangesApi): Single<ICFetchOrderChangesResponse> {
        return api.fetchOrderChangesSingle(deliveryId = deliveryId)
    }
}
