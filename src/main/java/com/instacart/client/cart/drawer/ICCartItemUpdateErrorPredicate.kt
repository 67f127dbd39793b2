/*
 * Filters cart update errors to those whose params list this item, by comparing each error's cart
 * item ids with the item id in the captured state.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.v3.ICCartUpdateError
import io.reactivex.rxjava3.functions.Predicate

class ICCartItemUpdateErrorPredicate(
    @JvmField val state: ICCartItemFormula.InternalState
) : Predicate<Any> {

    // Matches cart update errors that concern this item.
    override fun test(value: Any): Boolean {
        // Any other value type throws ClassCastException, and an error with an empty cartItems
        // list never matches. The id compared is the one in the state given at construction.
        val error = value as ICCartUpdateError
        return error.params.cartItems.any { it.itemId == state.itemState.item.id }
    }
}
