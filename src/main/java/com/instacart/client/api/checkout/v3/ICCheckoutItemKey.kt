/*
 * Bundles a retailer, an item and instruction text; generated equality and hashing compare all
 * three.
 */
package com.instacart.client.api.checkout.v3

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.retailer.ICRetailer

data class ICCheckoutItemKey(
    val retailer: ICRetailer,
    val item: ICV3Item,
    val instructions: String
)
