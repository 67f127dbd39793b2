/*
 * Rx predicate that accepts an add-items request only when its cart parameter finds an item with
 * the given legacy id.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.v2.ICAddItemsToOrderRequest
import io.reactivex.rxjava3.functions.Predicate

class ICAddItemToOrderLegacyItemIdPredicate(private val legacyItemId: ICLegacyItemId) : Predicate<ICAddItemsToOrderRequest> {
    override fun test(request: ICAddItemsToOrderRequest): Boolean =
        request.parameters.cartParameter.findItem(legacyItemId) != null
}
