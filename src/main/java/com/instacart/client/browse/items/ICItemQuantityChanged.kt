/*
 * Bundles one item's quantity change with the item's identity, name, interactions, tracking and
 * price.
 */
package com.instacart.client.browse.items

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.cart.ICQuantityChange

data class ICItemQuantityChanged(
    val legacyItemId: ICLegacyItemId,
    val itemName: String,
    val interactions: List<ICInteraction>,
    val isItemFeatured: Boolean,
    val itemTrackingParams: ICTrackingParams,
    val quantityChange: ICQuantityChange,
    val itemPrice: ICItemPrice
) {
    /**
     * Computed once at construction from the change's status; true only for ADD, false for any
     * other status.
     */
    val isAdd = quantityChange.status == ICQuantityChange.Status.ADD
}
