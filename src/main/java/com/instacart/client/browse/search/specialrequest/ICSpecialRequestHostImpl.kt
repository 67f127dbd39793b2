package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.cart.ICCartItemUpdate
import com.instacart.client.cart.ICCartManager
import java.math.BigDecimal

/**
 * Puts the item that a special request made into the current cart, at the quantity asked for.
 */
class ICSpecialRequestHostImpl(
    private val cartManager: ICCartManager
) : ICSpecialRequestHost {

    override fun addSpecialRequestItem(item: ICItem, quantity: BigDecimal) {
        cartManager.batchCartUpdate(listOf(ICCartItemUpdate(legacyItemId = item.id, quantity = quantity)))
    }
}
