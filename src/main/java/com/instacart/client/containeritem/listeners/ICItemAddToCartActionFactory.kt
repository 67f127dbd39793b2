/*
 * Produces the handler that turns an item quantity change into a cart update. The returned lambda
 * merges tracking params, builds item analytics, optionally reports a low-stock add to the item
 * callbacks, and then hands an ICSaveItemQuantity to the save effect handler.
 */
package com.instacart.client.containeritem.listeners

import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.items.interaction.interactions.ICAddLowStockToCartInteractionData
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.items.ICItemModuleCallbacks

class ICItemAddToCartActionFactory(
    val saveQuantityEffectHandler: ICSaveItemQuantityEffectHandler,
    val itemConfiguration: ICItemModuleCallbacks
) {

    fun create(module: ICComputedModule<*>): (ICItemQuantityChanged) -> Unit {
        return { event ->
            val trackingParams: ICTrackingParams = module.analytics.params.merge(event.itemTrackingParams).params
            val analytics = ICV3ItemAnalytics.create(event.legacyItemId, event.itemName, trackingParams)

            // Only additions look for a low-stock interaction, so removals yield null and the
            // low-stock callback cannot fire for them. The first interaction whose data has that
            // type is used.
            val addLowStockToCartInteractionData = if (event.isAdd) {
                event.interactions.find { it.data is ICAddLowStockToCartInteractionData }?.data  as? ICAddLowStockToCartInteractionData
            } else {
                null
            }

            if (addLowStockToCartInteractionData != null) {
                itemConfiguration.onLowStockItemAddedToCart.invoke(addLowStockToCartInteractionData.containerPath)
            }

            val saveItemQuantity = ICSaveItemQuantity.create(
                itemId = event.legacyItemId,
                itemPriceAnalytics = ICItemPriceAnalytics.fromItemPrice(event.itemPrice),
                quantityChange = event.quantityChange,
                itemAnalytics = analytics,
                itemInteractions = event.interactions
            )
            // Runs for every event, whether or not the low-stock callback ran above.
            saveQuantityEffectHandler.saveItem(quantity = saveItemQuantity)
        }
    }
}
