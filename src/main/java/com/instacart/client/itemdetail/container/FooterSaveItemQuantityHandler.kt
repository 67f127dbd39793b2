/*
 * Saves a quantity change for the formula's current item through its host, then tells the router
 * an item was added. Analytics come from the formula state, optionally merged with a passed
 * bundle.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.containers.analytics.ICAnalyticsBundle

class FooterSaveItemQuantityHandler(private val receiver: Any?) :
    Function2<ICQuantityChange, ICAnalyticsBundle?, Unit> {
    override fun invoke(state: ICQuantityChange, itemAnalyticsBundle: ICAnalyticsBundle?) {
        val formula = this.receiver as ICAddToCartItemDetailFormula
        // Without a known price nothing is saved and the router is not told. StateCombiner sets
        // itemPrice on each render.
        val itemPrice = formula.itemPrice ?: return
        // With a bundle, its params are merged with the state's item analytics minus the
        // from_item_modal key, and a missing item name becomes an empty string. Without a bundle,
        // the state's analytics are used as they are.
        val analytics = itemAnalyticsBundle?.let {
            ICV3ItemAnalytics.create(
                formula.state.itemId,
                (formula.state.itemAnalytics.params["item"] as String?).orEmpty(),
                itemAnalyticsBundle.params.merge(ICTrackingParams(formula.state.itemAnalytics.params.toMutableMap().apply { remove("from_item_modal") })).params
            )
        }
        formula.host.saveItemQuantity(
            ICSaveItemQuantity.create(
                itemId = formula.state.itemId,
                itemPriceAnalytics = ICItemPriceAnalytics.fromItemPrice(itemPrice),
                quantityChange = state,
                itemAnalytics = analytics ?: formula.state.itemAnalytics,
                itemTasks = formula.state.itemTasks
            )
        )
        formula.router.onItemAdded()
    }
}
