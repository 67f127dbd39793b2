/*
 * Bundles what one cart item row needs: identifiers, the item's original ICCartItemState, optional
 * titled edit and remove actions, a delivery context flag, and a nested Actions set of handlers.
 * Several handlers receive an ICCartItemState like the one kept in originalItemState.
 */
package com.instacart.client.modules.cart

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICTitledAction
import com.instacart.client.api.cart.action.ICCartItemActionData
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.items.ICItemViewSelection

/**
 * editInstructionsAction and removeItemAction are nullable, so any code reading this model must
 * handle either one being absent.
 */
data class ICCartItemRenderModel(
    val actions: Actions,
    val itemId: String,
    val legacyItemId: ICLegacyItemId,
    val originalItemState: ICCartItemState,
    val editInstructionsAction: ICTitledAction?,
    val removeItemAction: ICTitledAction?,
    val isOrderDeliveryContext: Boolean,
) {

    /**
     * Equality in this data class compares each function value, and lambdas compare by identity,
     * so building fresh lambdas makes otherwise matching render models unequal.
     */
    data class Actions(
        val onChangeInstructionsAction: (ICCartItemState) -> Unit,
        val onSaveItemQuantity: (ICSaveItemQuantity) -> Unit,
        val removeAction: (ICCartItemState) -> Unit,
        val onViewItemAction: (ICItemViewSelection) -> Unit,
        val onDuplicateUnitConfiguration: (ICCartItemActionData) -> Unit,
        val onRemoveUnitConfiguration: (ICCartItemActionData) -> Unit,
        val onEditUnitConfiguration: (ICAction) -> Unit,
        val onImageLoaded: (CoilItemImage.V3ImageLoad) -> Unit,
    )
}
