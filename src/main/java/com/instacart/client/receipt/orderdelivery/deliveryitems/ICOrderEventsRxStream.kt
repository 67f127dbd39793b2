/*
 * Merges the order's fetch events with orders returned in item-meta save responses, giving the
 * formula one stream of UCT states for a single order. Subscribing starts the repo fetch through
 * events(), while orders from save responses arrive directly as Content, with no loading step
 * before them.
 */
package com.instacart.client.receipt.orderdelivery.deliveryitems

import com.instacart.client.api.orders.ICSaveOrderItemMetaResponse
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class ICOrderEventsRxStream(
    private val key: Any,
    private val stream: ICFetchOrderEventStream,
    private val orderId: String
) : RxStream<UCT<ICOrder>> {

    override fun key(): Any = key

    override fun observable(): Observable<UCT<ICOrder>> {
        return Observable.merge(
            stream.events(orderId),
            stream.server.responseStream()
                .ofType(ICSaveOrderItemMetaResponse::class.java)
                // Skips responses that carry no order
                .flatMap { response ->
                    val order = response.data?.order
                    if (order != null) Observable.just(order) else Observable.empty()
                }
                .filter { it.id == orderId }
                .map<UCT<ICOrder>> { Type.Content(it) }
        )
    }
}
