package com.instacart.client.receipt.orderdelivery.deliveryitems

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.api.orders.v2.ICOrder
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

/**
 * Bundles the server response stream and the order repo so one constructor argument feeds both
 * sources of order updates.
 */
class ICFetchOrderEventStream(
    val server: ICApiServer,
    val orderRepo: ICOrderV2Repo
) {
    /**
     * The order's loading, content and error events; subscribing asks the repo to fetch the order.
     */
    fun events(orderId: String): Observable<UCT<ICOrder>> {
        return orderRepo.orderEventStream(orderId)
            .map { it.asUCT() }
            .doOnSubscribe { orderRepo.sendFetchOrderRequest(orderId) }
    }
}
