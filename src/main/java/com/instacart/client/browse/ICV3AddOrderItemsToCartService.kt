/*
 * Records an analytics event and then asks a request store node, bound to the cart v3 API, to add
 * all items from a past order to the cart. Both entry points build the request through
 * sendRequest. One only fires the node, and the other also follows its response stream. When the
 * call succeeds, the node forces a cart refresh.
 */
package com.instacart.client.browse

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICV3AddOrderItemsToCartInterface
import com.instacart.client.models.util.putNotNull
import com.pelvora.lce.UCT
import com.segment.analytics.Properties
import io.reactivex.rxjava3.core.Observable

class ICV3AddOrderItemsToCartService(
    val analytics: ICAnalyticsInterface,
    val cartService: ICCartService,
    val requestStore: ICRequestStore
) : ICV3AddOrderItemsToCartInterface {

    /**
     * Waits for the current cart id, takes the first one or fails, and passes it to addFromOrder.
     * A null delivery uuid is sent as an empty string.
     */
    val node: ICRequestTypeNode<ICAddToCartRequest, Unit> = requestStore.node(
        apiClass = ICCartV3Api::class,
        tag = "add order items to cart",
        onSuccess = {
            cartService.forceRefresh()
        }
    ) { api: ICCartV3Api, request: ICAddToCartRequest ->
        cartService.cartMemoryCache.currentCartIdRelay
            .distinctUntilChanged()
            // This will terminate after first succeess or if any error
            .firstOrError()
            .flatMap { cartId: String ->
                api.addFromOrder(cartId, request.orderUuid, request.orderDeliveryUuid.orEmpty())
                    .toSingle { Unit }
            }
    }


    override fun addOrderItemsToCartWithoutFollow(orderUuid: String, orderDeliveryUuid: String?, sourceType: String) {
        val req = sendRequest(orderUuid, orderDeliveryUuid, sourceType)
        node.send(req)
    }

    /**
     * Returns the node's stream, mapped down to each event's response state.
     */
    fun addOrderItemsToCart(orderUuid: String, orderDeliveryUuid: String?, sourceType: String): Observable<UCT<*>> {
        val req = sendRequest(orderUuid, orderDeliveryUuid, sourceType)
        return node.sendAndFollow(req)
            .map { it.response }
    }

    /**
     * Sends nothing itself: it tracks the event and builds the request. order_delivery_uuid is
     * left out of the properties when it is null.
     */
    fun sendRequest(orderUuid: String, orderDeliveryUuid: String?, sourceType: String): ICAddToCartRequest {
        analytics.track("order.add_all_items_to_cart", Properties().apply {
            put("source_type", sourceType)
            put("order_uuid", orderUuid)
            putNotNull("order_delivery_uuid", orderDeliveryUuid)
        })

        val req = ICAddToCartRequest(orderUuid, orderDeliveryUuid)
        return req
    }

    data class ICAddToCartRequest(
        val orderUuid: String,
        val orderDeliveryUuid: String?
    )
}
