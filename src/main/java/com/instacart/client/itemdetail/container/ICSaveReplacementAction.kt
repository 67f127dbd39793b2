/*
 * Maps each cart-scoped replacement payload onto a single updateReplacement call on the current
 * cart controller.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.cart.ICCartService
import com.instacart.client.logging.ICLog

/**
 * Saves a replacement choice made for a cart item on the current cart; the payload's policy is
 * sent as the item's replacement source.
 */
class ICSaveReplacementAction(
    private val cartService: ICCartService
) {

    fun onReplacementUpdate(payload: ICReplacementPayload) {
        val cartController = cartService.cartMemoryCache.currentCartController
        // A UsersChoice payload passes the replacement item's id, name and quantity. A
        // ShoppersChoice payload passes a blank name with special instructions, and DoNotReplace
        // passes only the id and policy. Any other payload subtype is logged as an error and
        // leaves the cart unchanged.
        when (payload) {
            is ICReplacementPayload.UsersChoice.Cart -> cartController.updateReplacement(
                legacyItemId = payload.legacyItemId,
                name = payload.replacementItemName,
                itemId = payload.replacementItemId,
                sourceType = payload.policy(),
                quantity = payload.replacementQuantity
            )
            is ICReplacementPayload.ShoppersChoice.Cart -> cartController.updateReplacement(
                legacyItemId = payload.legacyItemId,
                name = "",
                sourceType = payload.policy(),
                instructions = payload.specialInstructions
            )
            is ICReplacementPayload.DoNotReplace.Cart -> cartController.updateReplacement(
                legacyItemId = payload.legacyItemId,
                name = "",
                sourceType = payload.policy()
            )
            else -> ICLog.e("OrderSuccess payload is not supported. Cart payload is required.")
        }
    }
}
