package com.instacart.client.api.items.price

import com.instacart.client.api.items.ICItemPrice

interface ICDeal {
    /**
     * Nullable, so callers must handle a deal with no applied method.
     */
    fun getAppliedMethod(): ICItemPrice.AppliedMethod?

    fun getAppliedSoFarMessage(): String?

    val itemsAdded: Int

    val itemsRequired: Int
}
