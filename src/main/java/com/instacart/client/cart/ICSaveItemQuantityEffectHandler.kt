/*
 * A contract for saving a prepared item quantity change.
 */
package com.instacart.client.cart

interface ICSaveItemQuantityEffectHandler {
    fun saveItem(quantity: ICSaveItemQuantity)
}
