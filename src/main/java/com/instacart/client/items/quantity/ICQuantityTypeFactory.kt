/*
 * Builds the picker state for an item from its quantity type, updated with the selected quantity's
 * measure, plus the selected quantity value.
 */
package com.instacart.client.items.quantity

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.quantity.quantityType

data class ICQuantityTypeFactory(
    val featureFlags: ICItemFeatureFlags
) {
    /**
     * The toggle flag defaults to the feature flag, but a caller can override it per call.
     */
    fun pickerState(item: ICV3Item, selectedQuantity: ICItemQuantity, enableQuantityTypeToggle: Boolean = featureFlags.isQuantityTypeToggleAllowed): ICQuantityPickerState {
        val type = item.quantityType().updateQuantityMeasure(selectedQuantity.measure)
        return ICQuantityPickerState(
            quantityType = type,
            quantity = selectedQuantity.value,
            quantityTypeToggleAllowed = enableQuantityTypeToggle
        )
    }
}
