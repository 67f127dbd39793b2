package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICItemDelegate

/**
 * Builds the list delegate for the deal price row.
 */
interface ICDealPriceDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICDealPriceRenderModel>
}
