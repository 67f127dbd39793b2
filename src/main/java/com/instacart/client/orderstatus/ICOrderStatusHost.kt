/*
 * Host contract for adding an order's items to a given cart and retailer, returned as a stream.
 */
package com.instacart.client.orderstatus

import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

interface ICOrderStatusHost {
    fun addOrderItemsToCart(orderId: String, cartId: String, retailerId: String): Observable<UCT<*>>
}
