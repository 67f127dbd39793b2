/*
 * Bundles an item, its index, its in-cart flag and a no-argument add-to-cart action.
 */
package com.instacart.client.item.cards

import com.instacart.client.graphql.item.fragment.ItemData

data class ICQuickAddDelegate(
    val item: ItemData,
    val itemIndex: Int,
    val isAlreadyInCart: Boolean,
    val addToCart: () -> Unit
)
