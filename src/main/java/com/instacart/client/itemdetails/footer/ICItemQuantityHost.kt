/*
 * Declares what a host provides to quantity controls: an item's current quantity, the delivery
 * cart id, whether toggling the quantity type is allowed, and a save action.
 */
package com.instacart.client.itemdetails.footer

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.items.ICItemQuantity

interface ICItemQuantityHost {
    fun getItemQuantity(itemId: ICLegacyItemId): ICItemQuantity

    fun orderDeliveryCartId(): String

    fun quantityTypeToggleAllowed(): Boolean

    fun saveItemQuantity(save: ICSaveItemQuantity)
}
