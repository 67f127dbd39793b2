/*
 * Groups an item's replacement policy, replacement item ID and item name, each optional and null
 * by default.
 */
package com.instacart.client.api.cart

import com.instacart.client.api.items.ICLegacyItemId

data class ICItemReplacementInfo(
    val replacementPolicy: String? = null,
    val replacementItemId: ICLegacyItemId? = null,
    val replacementItemName: String? = null
)
