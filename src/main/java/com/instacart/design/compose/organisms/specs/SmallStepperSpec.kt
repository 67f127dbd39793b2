/*
 * Describes a compact quantity stepper in one of two states. Collapsed shows the amount with its
 * unit and reacts to a tap. Expanded reports each Increment or Decrement through
 * onQuantityPickerChange and can add a warning label and a quantity-type picker.
 */
package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.molecules.specs.PillSpec
import java.math.BigDecimal

sealed class SmallStepperSpec {

    data class Collapsed(
        val quantity: BigDecimal,
        val unit: String?,
        val onClick: () -> Unit,
        val itemName: String,
        val context: Context,
    ) : SmallStepperSpec()

    data class Expanded(
        val quantity: BigDecimal,
        val unit: String?,
        val showTrashIcon: Boolean,
        val warningLabel: String? = null,
        val quantityTypePicker: QuantityTypePicker? = null,
        val onQuantityPickerChange: (Action) -> Unit,
        val onTouchOutsidePickerBounds: (() -> Unit)? = null
    ) : SmallStepperSpec()

    enum class Action {
        Increment, Decrement
    }

    enum class Context {
        Cart,
        Order,
    }

    class QuantityTypePicker {

        val startType: PillSpec get() = throw NullPointerException()

        val endType: PillSpec get() = throw NullPointerException()
    }
}
