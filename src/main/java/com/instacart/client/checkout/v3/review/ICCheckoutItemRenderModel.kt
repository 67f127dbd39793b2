/*
 * Holds everything one checkout item row shows: item, strings, quantity picker state and label
 * actions, plus the row's callbacks. The presenter passes it to the formula as input.
 */
package com.instacart.client.checkout.v3.review

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.actions.ICCheckoutLabelAction
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.quantity.ICQuantityPickerState
import com.instacart.client.models.ICIdentifiable

data class ICCheckoutItemRenderModel(
    override val id: String,
    val item: ICV3Item,
    val iconUrl: String,
    val title: String,
    val instructions: String,
    val replacementText: String,
    val price: String,
    val quantityPicker: ICQuantityPickerState,
    val actions: List<ICCheckoutLabelAction>,
    val functions: Functions
) : ICIdentifiable, ICUsesCustomPayload {
    /**
     * Callbacks for image taps, label action taps and quantity changes, grouped so the model
     * carries them as one field.
     */
    class Functions(
        val onImageClick: () -> Unit,
        val onActionClick: (action: ICAction) -> Unit,
        val onQuantityChange: (ICItemQuantity) -> Unit
    ) : ICIdentical()
}
