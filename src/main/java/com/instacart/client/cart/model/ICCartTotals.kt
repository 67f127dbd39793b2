/*
 * Holds the cart's delivery count and item count as a value pair.
 */
package com.instacart.client.cart.model

data class ICCartTotals(
    val deliveriesCount: Int,
    val itemCount: Int
)
