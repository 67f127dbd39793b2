package com.instacart.client.collectionhub.data

import com.instacart.client.item.cards.ICQuickAddDelegate

/**
 * A quick add of an item card of the hub, with the retailer whose store the item is in.
 */
data class ICRetailerQuickAddDelegate(
    val retailerId: String,
    val quickAddDelegate: ICQuickAddDelegate
)
