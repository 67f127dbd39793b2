/*
 * Passes a quantity picked in the footer to the formula's onSelectedQuantityChanged, which updates
 * state, the footer relay and the callback.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.items.ICItemQuantity

class FooterQuantityChangedHandler(private val receiver: Any?) :
    Function1<ICItemQuantity, Unit> {
    override fun invoke(quantity: ICItemQuantity) {
        (receiver as ICAddToCartItemDetailFormula).onSelectedQuantityChanged(quantity)
    }
}
