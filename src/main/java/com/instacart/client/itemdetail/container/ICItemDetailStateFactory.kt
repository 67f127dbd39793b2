package com.instacart.client.itemdetail.container

import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.browse.containers.ICContainerState
import com.instacart.client.itemdetail.fullscreen.ICEntryAnimationModel
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.items.ICItemViewSelection

/**
 * Builds the state an item detail screen starts from: from a selected item, or from an item
 * container path such as "items/item_42".
 */
class ICItemDetailStateFactory(
    val itemQuantityHost: ICItemQuantityHost,
    val quantityStateFactory: ICQuantityStateFactory,
    val idsFeatureFlag: ICItemDetailIdsFeatureFlagCache
) {

    /**
     * The entry animation is kept only when the screen should animate in.
     */
    fun createState(
        selection: ICItemViewSelection.ItemSelection,
        analytics: ICItemAnalytics,
        animationModel: ICEntryAnimationModel?,
        flags: ICItemDetailFlags,
        shouldAnimate: Boolean
    ): ICItemDetailContainerState {
        val itemDetailState = ICItemDetailState(
            fromItemContainer = false,
            itemId = selection.itemIdV2,
            isItemAvailable = selection.isItemAvailable,
            itemPrice = selection.itemPrice,
            quantityState = quantityStateFactory.createQuantityState(selection.itemIdV2),
            itemTasks = selection.itemTasks,
            flags = flags,
            itemAnalytics = analytics,
            containerState = ICContainerState(selection.itemName, selection.itemPath),
            isAlcoholicItem = selection.isAlcoholicItem,
            orderDeliveryCartId = itemQuantityHost.orderDeliveryCartId(),
            showFullBleedImage = selection.showFullBleedImage,
            isIdsEnabled = idsFeatureFlag.isIdsEnabled
        )
        return ICItemDetailContainerState(
            itemDetailState,
            ICItemDetailPresenterState(animationModel?.takeIf { shouldAnimate }, null)
        )
    }

    /**
     * The item id is the path's last segment; the item's name, price and availability come with
     * its container once loaded.
     */
    fun createStateFromPath(path: String): ICItemDetailContainerState {
        val itemId = ICV3ItemHelper.syntheticV2ItemId(ICV3ItemHelper.parseItemIdFromContainerPath(path))
        val itemDetailState = ICItemDetailState(
            fromItemContainer = true,
            itemId = itemId,
            isItemAvailable = true,
            itemPrice = null,
            quantityState = quantityStateFactory.createQuantityState(itemId),
            itemTasks = emptySet(),
            flags = ICItemDetailFlags.DEFAULT,
            itemAnalytics = ICV3ItemAnalytics.create(itemId, "", ICTrackingParams.EMPTY),
            containerState = ICContainerState("", path),
            isAlcoholicItem = null,
            orderDeliveryCartId = itemQuantityHost.orderDeliveryCartId(),
            showFullBleedImage = false,
            isIdsEnabled = idsFeatureFlag.isIdsEnabled
        )
        return ICItemDetailContainerState(itemDetailState, ICItemDetailPresenterState(null, null))
    }
}
