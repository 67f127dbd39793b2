/*
 * Wraps one API price deal for quantity based deal display.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice

internal data class ICQuantityBasedDealModel(
    val deal: ICItemPrice.Deal
)
