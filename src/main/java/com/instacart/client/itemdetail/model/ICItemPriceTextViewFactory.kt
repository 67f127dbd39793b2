/*
 * Flattens a v2 item and its price into a model for a price text view. A missing price or
 * variable-weight affix becomes "", and the availability and discount checks are copied across.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.v2.ICItem

class ICItemPriceTextViewFactory {
    data class RenderModel(
        val price: String,
        val priceAffix: String,
        val isAvailable: Boolean,
        val hasDiscount: Boolean,
    )

    fun createRenderModel(item: ICItem, price: ICItemPrice): RenderModel {
        return RenderModel(
            price = price.price ?: "",
            priceAffix = item.variableWeightExperience.priceAffix ?: "",
            isAvailable = item.isAvailable(),
            hasDiscount = price.hasDiscount()
        )
    }
}
