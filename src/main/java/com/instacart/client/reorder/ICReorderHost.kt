/*
 * Callbacks the reorder screen needs from its host: adding an order to a cart, watching cart
 * updates and reading item quantities, which may be null.
 */
package com.instacart.client.reorder

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemQuantity
import io.reactivex.rxjava3.core.Observable

interface ICReorderHost {
    fun addOrderToCart(orderId: String, cartId: String)
    fun currentCartUpdatedStream(): Observable<Milliseconds>
    fun getItemQuantity(item: ICV3Item): ICItemQuantity?
}
