/*
 * Describes a change to an item's cart quantity: the item id, analytics and price analytics, the
 * quantity change, interactions, unit configurations, product id and task tags. Callers go through
 * create, which fills in defaults and logs an error when an add is saved without deal-route source
 * data, then builds the value from its arguments.
 */
package com.instacart.client.cart

import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.orderahead.ICCartItemUnitConfiguration
import com.instacart.client.logging.ICLog

data class ICSaveItemQuantity(
    val itemId: ICLegacyItemId,
    val itemAnalytics: ICItemAnalytics?,
    val itemPriceAnalytics: ICItemPriceAnalytics?,
    val quantityChange: ICQuantityChange,
    val itemInteractions: List<ICInteraction>,
    val unitConfigurations: List<ICCartItemUnitConfiguration>?,
    val productId: String?,
    val itemTasks: Set<String>
) {
    companion object {
        fun create(
            itemId: ICLegacyItemId,
            itemPriceAnalytics: ICItemPriceAnalytics?,
            quantityChange: ICQuantityChange,
            itemAnalytics: ICItemAnalytics?,
            skipSourceCheck: Boolean = false,
            unitConfigurations: List<ICCartItemUnitConfiguration>? = null,
            itemInteractions: List<ICInteraction> = emptyList(),
            productId: String? = null,
            itemTasks: Set<String> = setOf()
        ): ICSaveItemQuantity {
            // True only when analytics are present and their deal route is EMPTY; null analytics
            // yield false, so a missing analytics object is not reported.
            val source = itemAnalytics?.dealRoute == ICDealRoute.EMPTY
            // This only logs; the object is still built and returned below.
            if (!skipSourceCheck && quantityChange.status == ICQuantityChange.Status.ADD && source) {
                ICLog.e("Missing source type & source value on save. ")
            }

            return ICSaveItemQuantity(
                itemId, itemAnalytics, itemPriceAnalytics,
                quantityChange, itemInteractions, unitConfigurations, productId, itemTasks
            )
        }
    }
}
