/*
 * Rx predicate that accepts an add-items request only when its order id equals the given one.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.v2.ICAddItemsToOrderRequest
import io.reactivex.rxjava3.functions.Predicate

class ICAddItemToOrderOrderIdPredicate(private val orderId: String) : Predicate<ICAddItemsToOrderRequest> {
    override fun test(request: ICAddItemsToOrderRequest): Boolean =
        request.orderId == orderId
}
