/*
 * Host-supplied action that adds a delivery's items to a shop's cart and emits UCT values.
 */
package com.instacart.client.orderhistory

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICOrderHistoryHost {
    fun addOrderItemsToCart(
        orderWorkflowId: String,
        orderDeliveryId: String,
        shopId: String,
    ): Observable<UCT<*>>
}
