/*
 * Immutable description of a quantity stepper: current and minimum quantities, a display suffix,
 * enabled flags, and a callback receiving actions.
 */
package com.instacart.design.molecules

import java.math.BigDecimal

data class Stepper(
    val quantity: BigDecimal = BigDecimal.ONE,
    val minimumQuantity: BigDecimal = BigDecimal.ONE,
    val quantitySuffix: String = "",
    val onAction: (Action) -> Unit = {},
    val decrementEnabled: Boolean = true,
    val incrementEnabled: Boolean = true,
    val enabled: Boolean = true
) {
    // Sealed, so a when over Action must cover Decrement and Increment.
    sealed class Action {
        object Decrement : Action()
        object Increment : Action()
    }
}
