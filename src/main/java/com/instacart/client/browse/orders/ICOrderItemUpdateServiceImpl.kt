/*
 * Reports how much of an item an order holds, and prefers a quantity set locally over the server's
 * copy of the order. orderItemUpdateStream subscribes to the repo's order stream, stores each
 * emitted order in orderCache, and then maps it to a quantity through itemQuantity. A local entry
 * in orderItemCache therefore wins over the order's own line. updateItemQuantityCache sets those
 * local entries per order and item pair, and removeItemQuantityCache clears them.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.order.ICOrderItemUpdateService

import io.reactivex.rxjava3.core.Observable

import java.math.BigDecimal

import kotlin.Pair

class ICOrderItemUpdateServiceImpl(
    val orderRepo: ICOrderV2Repo
) : ICOrderItemUpdateService {
    /**
     * Local quantity entries keyed by order id and legacy item id. An entry stays until
     * removeItemQuantityCache drops it.
     */
    val orderItemCache: MutableMap<Pair<String, ICLegacyItemId>, ICItemQuantity> = mutableMapOf()
    /**
     * Holds the latest order per order id, filled by orderItemUpdateStream.
     */
    val orderCache: MutableMap<String, ICOrder> = mutableMapOf()

    override fun itemQuantity(orderId: String, itemId: ICLegacyItemId): ICItemQuantity? {
        // An empty order id yields null without reading either cache.
        if (orderId.isEmpty()) return null
        // The local entry is checked first and the cached order second. Null comes back when
        // neither map has the order.
        return orderItemCache[orderId to itemId] ?: orderCache[orderId]?.let { order ->
            getItemQuantity(order, itemId)
        }
    }

    override fun orderItemUpdateStream(orderId: String, itemId: ICLegacyItemId): Observable<ICItemQuantity> {
        // doOnNext runs before map, so itemQuantity already sees the newest order. The fallback to
        // getItemQuantity covers the empty-id case, where itemQuantity returns null.
        return orderRepo.orderStream(orderId)
            .compose { upstream ->
                // keeps the latest order of this id in the order cache
                upstream.doOnNext { order ->
                    orderCache[orderId] = order
                }
            }
            .map { order ->
                itemQuantity(orderId, itemId) ?: getItemQuantity(order, itemId)
            }
    }

    override fun removeItemQuantityCache(orderId: String, legacyItemId: ICLegacyItemId) {
        orderItemCache.remove(orderId to legacyItemId)
    }

    override fun updateItemQuantityCache(
        orderId: String,
        itemId: ICLegacyItemId,
        count: BigDecimal,
        measure: ICQtyMeasure?
    ) {
        orderItemCache[orderId to itemId] = ICItemQuantity(count, measure)
    }

    fun getItemQuantity(order: ICOrder, itemId: ICLegacyItemId): ICItemQuantity {
        // Matches on the item's v2Id. An order without the item gives ICItemQuantity.EMPTY rather
        // than null.
        return order.orderItems.find { it.item.v2Id == itemId }
            ?.let { ICItemQuantity(it.qty, it.qtyType) }
            ?: ICItemQuantity.EMPTY
    }
}
