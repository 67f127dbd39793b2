/*
 * An event that carries a selected item quantity, compared by value as a data class.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.items.ICItemQuantity

data class ICSelectedQuantityEvent(
    val quantity: ICItemQuantity,
)
