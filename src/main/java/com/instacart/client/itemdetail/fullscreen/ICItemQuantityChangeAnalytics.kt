/*
 * Bundles the cart service, a general analytics interface and a cart-event tracker into one
 * dependency; the class has no behaviour of its own.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.ICCartService
import com.instacart.client.items.ICItemQuantity

class ICItemQuantityChangeAnalytics(
    val cartService: ICCartService,
    val cartAnalytics: Analytics,
    val analytics: ICAnalyticsInterface
) {
    /**
     * Implementations record an add with its replacement flag, item and optional price analytics,
     * quantity and origin, and record a removal by item id.
     */
    interface Analytics {
        fun trackCartAddItem(
            isReplacement: Boolean,
            analytics: ICItemAnalytics,
            priceAnalytics: ICItemPriceAnalytics?,
            quantityData: ICItemQuantity,
            from: String
        )
        fun itemRemovedFromCart(itemId: ICLegacyItemId)
    }
}
