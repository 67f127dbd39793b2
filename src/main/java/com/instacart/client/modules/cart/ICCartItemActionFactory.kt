/*
 * Builds the callbacks a cart item row uses, connecting each gesture to the cart controller, the
 * quantity-save effect handler, analytics or the item-view route. Quantity saves and removals are
 * tracked as custom events against the given module. Unit-configuration duplicate and remove
 * become save events, and edit becomes a route selection, all without tracking.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.cart.action.ICCartItemActionData
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.orderahead.ICCartItemUnitConfiguration
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.cart.api.analytics.ICConfigurableItemAnalytics
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.items.ICItemViewSelection

import java.math.BigDecimal

class ICCartItemActionFactory(
    val onViewItemAction: (ICItemViewSelection) -> Unit,
    val cartService: ICCartService,
    val changeInstructionsActions: (ICV3Item) -> Unit,
    val saveItemQuantityHandler: ICSaveItemQuantityEffectHandler,
    val onImageLoaded: ((CoilItemImage.V3ImageLoad) -> Unit)?,
) {
    fun create(
        analyticsService: ICContainerAnalyticsService,
        module: ICComputedModule<*>?
    ): ICCartItemRenderModel.Actions {
        // Tracking needs a module: when module is null, track does nothing, but the save or remove
        // that follows still runs.
        val track: (String) -> Unit = { eventName ->
            module?.let { analyticsService.trackCustomEvent(it, eventName) }
        }

        // Duplicate sends quantity 2 for the unit configuration, remove sends zero, and edit opens
        // the item on its route-action section; a null onImageLoaded becomes a no-op.
        return ICCartItemRenderModel.Actions(
            onChangeInstructionsAction = { state ->
                changeInstructionsActions(state.item)
            },
            onSaveItemQuantity = { saveItem ->
                track("change_quantity")
                saveItemQuantityHandler.saveItem(saveItem)
            },
            removeAction = { state ->
                track("remove_item")
                val currentCartController = cartService.cartMemoryCache.currentCartController
                currentCartController.findCartItemV2(state.item.legacyId)?.let {
                    // The item is looked up by legacy id in the current cart controller. If no
                    // cart item matches, nothing is removed, though the event was already tracked.
                    currentCartController.removeCartItem(it, isUserAction = true)
                }
            },
            onViewItemAction = onViewItemAction,
            onDuplicateUnitConfiguration = {
                saveItemQuantityHandler.saveItem(createSaveItemConfigurationEvent(it, 2.toBigDecimal()))
            },
            onRemoveUnitConfiguration = {
                saveItemQuantityHandler.saveItem(createSaveItemConfigurationEvent(it, BigDecimal.ZERO))
            },
            onEditUnitConfiguration = {
                onViewItemAction(ICItemViewSelection.RouteActionItemSection(it))
            },
            onImageLoaded = onImageLoaded ?: {}
        )
    }

    /**
     * Wraps one unit configuration in a save event. The quantity change is fixed at one to one, so
     * the requested count travels only in the single unitConfigurations entry; for example,
     * duplicate yields one entry with quantity 2 for the configuration's uuid.
     */
    private fun createSaveItemConfigurationEvent(
        data: ICCartItemActionData,
        quantity: BigDecimal
    ): ICSaveItemQuantity {
        // The converted id feeds both the save event and its analytics object.
        val itemId = ICV3ItemHelper.syntheticV2ItemId(data.itemId)
        return ICSaveItemQuantity.create(
            itemId = itemId,
            itemPriceAnalytics = null,
            quantityChange = ICQuantityChange(oldQuantity = BigDecimal.ONE, newQuantity = BigDecimal.ONE),
            itemAnalytics = ICConfigurableItemAnalytics(itemId),
            unitConfigurations = listOf(
                ICCartItemUnitConfiguration(
                    uuid = data.unitConfigruationUUID,
                    quantity = quantity,
                )
            )
        )
    }
}
