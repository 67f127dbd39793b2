/*
 * Holds the deal, an optional badge and an optional disclaimer for one deal price row.
 */
package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.price.ICDeal

data class ICDealPriceRenderModel(
    val deal: ICDeal,
    val badge: ICItemPrice.Badge?,
    val disclaimer: String?,
)
