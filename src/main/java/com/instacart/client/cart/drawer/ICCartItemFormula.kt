/*
 * Holds the collaborators and the per-item state used by the cart item reducers and the
 * render-model builders in this package. Each reducer takes an InternalState, copies it, and
 * returns the copy.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.cart.ICCartService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.items.quantity.ICItemQuantityPickerManager
import com.instacart.client.items.quantity.ICQuantityPickerState
import com.instacart.client.modules.cart.ICCartItemState

class ICCartItemFormula(
    val cartQuantityPickerCache: ICCartQuantityPickerCache,
    val quantityPickerManager: ICItemQuantityPickerManager,
    val resourceLocator: ICResourceLocator,
    val cartService: ICCartService
) {

    /**
     * preUpdateQuantityState keeps the picker quantity from before an update was sent, so a failed
     * update can restore it. It defaults to null, and in that case the error reducer keeps the
     * current quantityState.
     */
    data class InternalState(
        val itemState: ICCartItemState,
        val quantityState: ICQuantityPickerState,
        val showQuantityPicker: Boolean,
        val preUpdateQuantityState: ICQuantityPickerState? = null
    )
}
