/*
 * Progress value whose constructor throws IllegalStateException unless total is positive and
 * current is within 0 to total inclusive; current 3 with total 2 fails.
 */
package com.instacart.client.toasts

data class ICProgress(
    val current: Int,
    val total: Int
) {
    init {
        check(total > 0) { "total cannot be less than or equal to 0" }
        check(current in 0..total) { "current value is out of bounds - current: $current, total: $total" }
    }
}
