/*
 * Serves as the item filter for backend cart diffs in the sync event consumer, letting everything
 * pass.
 */
package com.instacart.client.cart

import com.instacart.client.api.cart.ICCartItem

// accepts every incoming item
internal object ICCartControllerIncomingItemFilter : (ICCartItem) -> Boolean {
    override fun invoke(item: ICCartItem): Boolean {
        return true
    }
}
