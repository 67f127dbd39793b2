package com.instacart.client.items.quantity

import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.quantity.ICQuantityType
import java.math.BigDecimal

data class ICQuantityPickerState(
    val quantityType: ICQuantityType,
    val quantity: BigDecimal,
    val quantityTypeToggleAllowed: Boolean
) {
    /**
     * Computed once at construction; copies recompute it from their own quantity and type.
     */
    val selectedItemQuantity: ICItemQuantity = ICItemQuantity(quantity, quantityType.quantityMeasure())

    /**
     * Returns a copy whose quantity type takes the measure of the given item quantity
     * and whose quantity is that item quantity's value.
     */
    fun updateItemQuantity(quantity: ICItemQuantity): ICQuantityPickerState {
        // Keeps the toggle flag and swaps only the measure and value, so the type's other settings
        // carry over.
        return copy(
            quantityType = quantityType.updateQuantityMeasure(quantity.measure),
            quantity = quantity.value
        )
    }

    /**
     * Returns a copy whose quantity takes the change: the type's initial quantity, or one step up
     * or down within its bounds.
     */
    fun updateQuantity(change: ICQuantityPickerChange): ICQuantityPickerState {
        val attributes = quantityType.attributes()
        val newQuantity = when (change) {
            ICQuantityPickerChange.Initialize -> attributes.initial
            ICQuantityPickerChange.Increment -> attributes.incrementQuantity(quantity)
            ICQuantityPickerChange.Decrement -> attributes.decrementQuantity(quantity)
        }
        return copy(quantity = newQuantity)
    }
}
