/*
 * Holds a snapshot of one cart item: the item, its optional price, its collaborator, its starting
 * quantity picker state, instructions, unit configurations, tracking data and flags for its place
 * in a group.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.ICCartCollaboratorV3
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.orderahead.ICCartItemUnitConfiguration
import com.instacart.client.items.quantity.ICQuantityPickerState

/**
 * isLastGroupItem is stored apart from isGroupItem, and nothing here requires it to be true only
 * when isGroupItem is.
 */
data class ICCartItemState(
    val collaborator: ICCartCollaboratorV3,
    val item: ICV3Item,
    val itemPrice: ICItemPrice?,
    val originalQuantityState: ICQuantityPickerState,
    val specialInstructions: String,
    val unitConfigurations: List<ICCartItemUnitConfiguration>,
    val trackingParams: ICTrackingParams,
    val isGroupItem: Boolean,
    val isLastGroupItem: Boolean,
)
