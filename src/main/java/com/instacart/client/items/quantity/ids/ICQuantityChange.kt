/*
 * Holds the quantity before and after one stepper press, for quantity-change callbacks.
 */
package com.instacart.client.items.quantity.ids

import java.math.BigDecimal

data class ICQuantityChange(
    val oldQuantity: BigDecimal,
    val newQuantity: BigDecimal,
)
