/*
 * Builds a cart item from a V3 item's ids and tracking params, then applies the given quantity.
 */
package com.instacart.client.api.items

import com.instacart.client.api.cart.ICCartItem
import java.math.BigDecimal

fun ICV3Item.toCartItem(quantity: BigDecimal): ICCartItem {
    return ICCartItem(
        itemId = id,
        legacyItemId = legacyId,
        trackingParams = trackingParams
    ).withQuantity(quantity)
}
