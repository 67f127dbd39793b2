/*
 * A contract for adding a past order's items to the cart.
 */
package com.instacart.client.cart

interface ICV3AddOrderItemsToCartInterface {
    fun addOrderItemsToCartWithoutFollow(
        orderUuid: String,
        orderDeliveryUuid: String?,
        sourceType: String
    )
}
