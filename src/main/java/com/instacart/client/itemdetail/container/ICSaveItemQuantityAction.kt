/*
 * Applies a quantity change from an ICSaveItemQuantity event to the current cart, then reports it
 * to analytics when the event carries item analytics. updateCart looks up the item by its legacy
 * id. When none is found it builds a new cart item; otherwise it copies the existing one with the
 * new quantity, and a zero quantity removes it. trackChanges builds an event property map and
 * picks what to track from the change status, with names prefixed by "post_order" or "cart". The
 * cart is always updated before any tracking runs.
 */
package com.instacart.client.itemdetail.container

import androidx.compose.ui.text.style.isZero
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.analytics.ICItemPropertyUtils
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICCartItemLegacyAttributes
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.cart.ICCartController
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.itemdetail.fullscreen.ICItemQuantityChangeAnalytics
import com.instacart.client.logging.ICLog
import com.instacart.library.util.ILBigDecimalUtil

class ICSaveItemQuantityAction(
    private val cartService: ICCartService,
    private val analytics: ICItemQuantityChangeAnalytics
) {

    /**
     * The cart update never depends on analytics; tracking is skipped only when itemAnalytics is
     * null.
     */
    fun onSaveItemQuantity(event: ICSaveItemQuantity) {
        updateCart(event)
        event.itemAnalytics?.let { trackChanges(event, it) }
    }

    private fun updateCart(event: ICSaveItemQuantity) {
        val cartController = cartService.cartMemoryCache.currentCartController
        val itemId = event.itemId
        val qty = event.quantityChange.newQuantity
        // Without analytics the route falls back to ICDealRoute.EMPTY, and its source type and
        // value go onto a newly created item.
        val route = event.itemAnalytics?.dealRoute ?: ICDealRoute.EMPTY
        val unitConfigurations = event.unitConfigurations
        val specialTrackingParams = ICTrackingParams.create(event.itemAnalytics?.params)
        val itemInteractions = event.itemInteractions
        val tasks = event.itemTasks

        ICCartController.run {
            // A blank id only logs a warning; the lookup and update below still run with it.
            if (itemId.isBlank()) {
                ICLog.w("missing item id")
            }

            val cartItem = cartController.findCartItemV2(itemId, null)
            if (cartItem == null) {
                // The new item gets a synthetic V3 id derived from the legacy id, empty
                // instructions and EMPTY legacy attributes, and withQuantity sets its value and
                // measure.
                val temp = ICCartItem(
                    itemId = ICV3ItemHelper.syntheticV3ItemId(itemId),
                    legacyItemId = itemId,
                    unitConfigurations = unitConfigurations,
                    sourceType = route.sourceType,
                    sourceValue = route.sourceValue,
                    specialInstructions = "",
                    legacyAttributes = ICCartItemLegacyAttributes.EMPTY,
                    itemTasks = tasks,
                    trackingParams = specialTrackingParams,
                    itemInteractions = itemInteractions,
                ).withQuantity(qty.value, qty.measure)
                val items = listOf(temp)
                temp.validate()
                cartController.controllerDelegate.updateCartItems(items, null, skipFetch = true)
            } else {
                // The event's tracking params replace the item's own only when they are non-empty;
                // EMPTY keeps the params already on the cart item.
                val overrideTrackingParams =
                    if (specialTrackingParams == ICTrackingParams.EMPTY) null else specialTrackingParams
                var trackingParams: ICTrackingParams = overrideTrackingParams ?: cartItem.trackingParams
                var specialInstructions: String? = cartItem.specialInstructions
                // Example: an item at 3 saved as 2 loses the featured_item key, while going from 2
                // to 3 keeps it.
                if (cartItem.quantity > qty.value) {
                    // drop the featured-item attribution when the quantity goes down
                    trackingParams = trackingParams.copy(trackingParams.all.filterKeys { key -> key != "featured_item" })
                }
                // A null unitConfigurations in the event keeps the item's current ones, but the
                // event's tasks always replace the item's.
                val cartItemCopy = cartItem.copy(
                    unitConfigurations = unitConfigurations ?: cartItem.unitConfigurations,
                    specialInstructions = specialInstructions.orEmpty(),
                    itemTasks = tasks,
                    trackingParams = trackingParams
                ).withQuantity(qty.value, qty.measure)
                // A zero quantity removes the copied item instead of updating it.
                if (ILBigDecimalUtil.isZero(qty.value)) {
                    cartController.removeCartItem(cartItemCopy, true)
                } else {
                    val items = listOf(cartItemCopy)
                    cartItemCopy.validate()
                    cartController.controllerDelegate.updateCartItems(items, skipFetch = true)
                    // Only this non-zero update path also pushes the same single-item list as a
                    // SyncEvent.Items.
                    cartController.syncEventStream.accept(ICCartController.SyncEvent.Items(items))
                }
            }
        }
    }

    private fun trackChanges(
        event: ICSaveItemQuantity,
        itemAnalytics: ICItemAnalytics
    ) {
        val quantityChange = event.quantityChange
        val newQuantity = quantityChange.newQuantity

        // The base properties come from the item and price analytics, and the REMOVE,
        // CHANGE_QUANTITY and CHANGE_TYPE events below add keys to this map.
        val properties: MutableMap<String, Any> =
            ICItemPropertyUtils.getItemProperties(itemAnalytics, event.itemPriceAnalytics)
        newQuantity.measure?.let { qtyMeasure ->
            properties["source3"] = qtyMeasure.toString()
        }
        // A quantity of zero adds no qty property.
        if (!newQuantity.value.isZero) {
            properties["qty"] = newQuantity.value.toString()
        }
        val cart = analytics.cartService.currentCart()
        // Missing cart properties count as not post-order, so the context becomes "cart".
        val isPostOrder = cart.properties?.isOrderDeliveryContext ?: false
        val context = when (isPostOrder) {
            true -> "post_order"
            else -> "cart"
        }

        when (quantityChange.status) {
            // ADD goes through cartAnalytics with its own arguments and does not use the
            // properties map.
            ICQuantityChange.Status.ADD -> {
                analytics.cartAnalytics.trackCartAddItem(isPostOrder, itemAnalytics, event.itemPriceAnalytics, newQuantity, event.productId.orEmpty())
            }
            ICQuantityChange.Status.REMOVE -> {
                // The event name is built from the context, e.g. "cart.remove_item" or
                // "post_order.remove_item".
                analytics.analytics.track(
                    name = "${context}.remove_item",
                    eventProperties = properties
                )
                analytics.cartAnalytics.itemRemovedFromCart(itemAnalytics.itemId)
            }
            ICQuantityChange.Status.CHANGE_QUANTITY -> {
                // Example: old 4, new 2 gives "decrease"; equal or larger new values give
                // "increase".
                properties["action"] = when {
                    quantityChange.oldQuantity.value > quantityChange.newQuantity.value -> "decrease"
                    else -> "increase"
                }
                analytics.analytics.track(
                    name = "${context}.change_quantity",
                    eventProperties = properties
                )
            }
            ICQuantityChange.Status.CHANGE_TYPE -> {
                analytics.analytics.track(
                    name = "${context}.change_quantity_type",
                    eventProperties = properties
                )
            }
            else -> ICLog.d("new quantity is same as old quantity")
        }
    }
}
