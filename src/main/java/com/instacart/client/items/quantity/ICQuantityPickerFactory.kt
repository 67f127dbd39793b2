/*
 * Turns a quantity picker state into the render model the picker view draws, deciding the trash
 * icon, whether increment is enabled, the text, and whether the type switcher appears. User
 * actions come back through two callback classes that capture the state they were built from.
 * Choosing a type adjusts the quantity and reports TYPE_CHANGE, while initialize, increment and
 * decrement apply updateQuantity and report the matching type.
 */
package com.instacart.client.items.quantity

import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.core.quantity.adjust
import com.instacart.client.items.core.quantity.message
import com.instacart.library.util.ILBigDecimalUtil

object ICQuantityPickerFactory {
    fun create(
        quantityPicker: ICQuantityPickerState,
        onQuantityPickerChange: (ICQuantityPickerUpdate) -> Unit,
        onFocusLost: () -> Unit = {}
    ): ICQuantityPickerRenderModel {
        val measureUnit = quantityPicker.quantityType.attributes().localizedUnitString

        // Only display the switcher if the toggle is allowed
        val pickerModel = if (quantityPicker.quantityTypeToggleAllowed) {
            quantityPicker.quantityType.toRenderModel(
                SelectedTypeAction(quantityPicker, onQuantityPickerChange)
            )
        } else {
            null
        }

        val atMax = quantityPicker.quantityType.isAtMax(quantityPicker.quantity)
        // Trash replaces minus at the minimum, or when one more decrement would reach or pass
        // zero. With increment 1 and quantity 1.0, BigDecimal comparison gives 1.0 <= 1, so trash
        // shows.
        val trash = quantityPicker.quantityType.isAtMin(quantityPicker.quantity) ||
            quantityPicker.quantity <= quantityPicker.quantityType.attributes().increment
        // The unit is passed in its own field, separate from the number.
        val quantityText = ILBigDecimalUtil.getShorterString(quantityPicker.quantity)
        val msgText = quantityPicker.quantityType.message(quantityPicker.quantity)
        return ICQuantityPickerRenderModel(
            isVisible = true,
            showTrashIcon = trash,
            quantity = quantityText,
            unit = measureUnit,
            message = msgText,
            incrementEnabled = !atMax,
            quantityTypePicker = pickerModel,
            onQuantityPickerChange = PickerChange(quantityPicker, onQuantityPickerChange),
            onFocusLost = onFocusLost
        )
    }

    /**
     * Because these are data classes, callbacks built from equal state and the same lambda compare
     * equal, so equal states yield equal render models.
     */
    private data class SelectedTypeAction(
        private val quantityPicker: ICQuantityPickerState,
        private val onQuantityPickerChange: (ICQuantityPickerUpdate) -> Unit,
    ) : (ICQuantityType) -> Unit {
        override fun invoke(type: ICQuantityType) {
            val state = quantityPicker.copy(
                quantityType = type,
                quantity = type.adjust(quantityPicker.quantity),
            )
            val update = ICQuantityPickerUpdate(state, ICQuantityPickerUpdate.Type.TYPE_CHANGE)
            onQuantityPickerChange(update)
        }
    }

    private data class PickerChange(
        private val quantityPicker: ICQuantityPickerState,
        private val onQuantityPickerChange: (ICQuantityPickerUpdate) -> Unit,
    ) : (ICQuantityPickerChange) -> Unit {
        override fun invoke(change: ICQuantityPickerChange) {
            val type = when (change) {
                is ICQuantityPickerChange.Initialize -> ICQuantityPickerUpdate.Type.INITIALIZE
                is ICQuantityPickerChange.Increment -> ICQuantityPickerUpdate.Type.INCREMENT
                is ICQuantityPickerChange.Decrement -> ICQuantityPickerUpdate.Type.DECREMENT
            }
            // Computed from the state captured when this model was built, not from any later
            // state.
            val newState = quantityPicker.updateQuantity(change)
            val update = ICQuantityPickerUpdate(newState, type)
            onQuantityPickerChange(update)
        }
    }
}
